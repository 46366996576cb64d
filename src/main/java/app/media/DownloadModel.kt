/*
 * Holds one download's URL, target directory, file name and type, with its context and view.
 */
package app.media

import android.content.Context
import android.view.View

data class DownloadModel(
    val url: String,
    val directory: String,
    val context: Context,
    val fileName: String,
    val view: View,
    val type: String
)
