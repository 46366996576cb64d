/*
 * Takes the next pending download from the fragment, starts it, and then sets the fragment's
 * storyType to that item's type.
 */
package app.ui

suspend fun processQueue(fragment: HomeFragment) {
    val downloadModel = fragment.pendingList.remove()
    fragment.downloadFile(downloadModel.url,
        downloadModel.directory,
        downloadModel.context,
        downloadModel.fileName)
    fragment.storyType = downloadModel.type
}
