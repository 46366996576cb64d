/*
 * Turns every selected story in the fragment's mediaList into a pending download, then starts only
 * the first one. Items that are not selected, or whose type is neither "video" nor "image", are
 * skipped.
 */
package app.ui

import android.util.Log
import app.media.DownloadModel
import kotlinx.coroutines.delay

suspend fun queueStories(fragment: HomeFragment) {
    for (story in fragment.mediaList) {
        if (story.isSelected && story.type == "video") {
            fragment.storyType = "Video"
            // activity!! throws if the fragment is detached while this loop runs.
            fragment.pendingList.add(DownloadModel(story.url,
                fragment.folderName,
                fragment.activity!!,

                System.currentTimeMillis().toString() + ".mp4",
                fragment.binding.home,
                fragment.storyType
            ))

            // File names come from the current time in milliseconds, so the 100 ms pause keeps
            // each name unique.
            delay(100)
        } else if (story.isSelected && story.type == "image") {
            fragment.storyType = "Image"
            fragment.pendingList.add(DownloadModel(story.url,
                fragment.folderName,
                fragment.activity!!,

                System.currentTimeMillis().toString() + ".jpg",
                fragment.binding.home,
                fragment.storyType
            ))

            delay(100)
        }
    }
    Log.v("Check Size", fragment.pendingList.size.toString())
    // The rest stay in pendingList for processQueue to take one by one.
    if (fragment.pendingList.isNotEmpty()) {
        val downloadModel = fragment.pendingList.remove()
        fragment.downloadFile(downloadModel.url,
            downloadModel.directory,
            downloadModel.context,
            downloadModel.fileName)
        fragment.storyType = downloadModel.type
    }
}
