/*
 * Closes the loading dialog, then opens the media dialog under the "stories" label with the URLs
 * unchanged.
 */
package app.ui

/**
 * Shows the stories of a story answer in the selection dialog.
 */
class ShowStoriesRunnable(private val fragment: HomeFragment, private val mediaUrls: ArrayList<String>) : Runnable {
    override fun run() {
        HomeFragment.dismissDialog(fragment)
        fragment.showMediaDialog("stories", mediaUrls)
    }
}
