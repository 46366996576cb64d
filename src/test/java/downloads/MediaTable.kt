/*
 * Stands in for the media store as a content provider backed by an in-memory SQLite database, with
 * one table per collection and identical columns. Tests register it and add rows through save. The
 * code under test then queries it with its own selection and arguments, so SQLite does the
 * filtering. Delete and update change nothing.
 */
package downloads

import android.app.PendingIntent
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import java.io.File

/**
 * The host's media store in tests (authority "media"): a SQLite table per collection, so the app's
 * selection and LIKE argument run as written; a delete request answers with a PendingIntent.
 */
class MediaTable : ContentProvider() {
    /**
     * Created in onCreate and closed by shutdown, so every use must fall between the two.
     */
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // A null path keeps the database in memory only, so it starts empty each time the provider
        // is set up.
        db = SQLiteDatabase.create(null)
        // Both tables share one column list, so the same projection and selection work on either
        // collection.
        for (t in listOf("images", "video")) db.execSQL(
            "create table $t (_id integer primary key, _display_name text, _size text, " +
                "bucket_display_name text, _data text, date_added integer, duration text, bucket_id text)"
        )
        return true
    }

    private fun table(uri: Uri) = uri.pathSegments[1]

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        db.query(table(uri), projection, selection, args, null, null, sort)

    /**
     * The new row's id from SQLite is appended; for example, the first image insert returns
     * .../images/media/1.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(uri, db.insert(table(uri), null, values))

    /**
     * Rows are never removed, whatever the selection.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle = Bundle().apply {
        // Whatever method is called, the reply holds an immutable PendingIntent under result,
        // wrapping an intent whose action is the method name.
        putParcelable("result", PendingIntent.getActivity(context, 0, Intent(method), PendingIntent.FLAG_IMMUTABLE))
    }

    override fun shutdown() = db.close()
    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    /** Writes [dir]/[name] and adds its row to [collection]. */
    fun save(collection: Uri, dir: File, name: String): File {
        // Creates any missing parent folders and writes three bytes, which matches the SIZE of 3
        // put below.
        val file = File(dir, name).apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        insert(collection, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.SIZE, "3")
            put(MediaStore.MediaColumns.DATA, file.path)
            // DATE_ADDED is the same for every saved row, so sorting by it cannot tell rows apart.
            put(MediaStore.MediaColumns.DATE_ADDED, 1700L)
        })
        return file
    }
}
