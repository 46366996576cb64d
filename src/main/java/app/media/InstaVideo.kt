/*
 * Video record with a duration; title and path are mutable and exposed as plain Java fields.
 */
package app.media

import android.net.Uri

data class InstaVideo(
    val id: String,
    @JvmField var title: String,
    val duration: Long,
    val folderName: String,
    val size: String,
    @JvmField var path: String,
    var artUri: Uri,
    var dateAdded: Long
)
