/*
 * Holds two static helpers: a connectivity check, and a MediaStore query that lists saved images
 * still present on disk, turning each row into an InstaImageModel.
 */
package utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.MediaStore
import app.media.InstaImageModel
import java.io.File

/** Network check and the saved-images scan (the image twin of app.ads.AdsUtils.loadSavedVideos). */
object ImageScanner {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context or no active network yields false rather than an exception.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun scanImages(context: Context): ArrayList<InstaImageModel> {
        val images = ArrayList<InstaImageModel>()
        // Every column read below must be in this projection, or getColumnIndexOrThrow throws.
        val projection = arrayOf(
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE,
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED
        )
        // The LIKE pattern matches any path containing the saved-images folder, subfolders
        // included; no sort order is given, and a null cursor returns the empty list.
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
            MediaStore.Images.Media.DATA + " like?", arrayOf("%/Download/Insta Saver/%"), null
        ) ?: return images
        // use closes the cursor even when reading a row throws.
        cursor.use {
            while (it.moveToNext()) {
                val path = it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) ?: "Unknown"
                val file = File(path)
                // Rows whose file no longer exists on disk are left out, as for the videos.
                if (!file.exists()) continue
                // Missing text columns fall back to placeholders; size is kept as text, and
                // DATE_ADDED is MediaStore's seconds since the epoch.
                images.add(
                    InstaImageModel(
                        it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)) ?: "Unknown",
                        it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)) ?: "Unknown",
                        it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                            ?: "Internal Storage",
                        it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)) ?: "0",
                        path, Uri.fromFile(file),
                        it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED))
                    )
                )
            }
        }
        return images
    }
}
