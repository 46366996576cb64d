/*
 * Closes the fragment's open dialog, then reopens the media dialog with the carousel's URLs.
 */
package tasks

import app.ui.HomeFragment

/**
 * Shows the items of a carousel answer in the selection dialog. An item is a URL, or an object
 * (a Map, as jsonArrayToList gives it) whose "media" holds the URL.
 */
class ShowCarouselRunnable(val action: Int, private val fragment: HomeFragment, private val items: List<Any?>) : Runnable {
    override fun run() {
        HomeFragment.dismissDialog(fragment)
        // Example: a map with media "a.jpg", the string "b.mp4" and a map without media give
        // ["a.jpg", "b.mp4"].
        val urls = items.mapNotNull { if (it is Map<*, *>) it["media"] as? String else it as? String }
        fragment.showMediaDialog("images", urls)
    }
}
