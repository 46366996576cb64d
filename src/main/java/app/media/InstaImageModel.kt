/*
 * Record for one image; title and path are mutable and exposed as plain Java fields.
 */
package app.media

import android.net.Uri

data class InstaImageModel(
    val id: String,
    @JvmField var title: String,
    val folderName: String,
    val size: String,
    @JvmField var path: String,
    var artUri: Uri,
    var dateAdded: Long
)
