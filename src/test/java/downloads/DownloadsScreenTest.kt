/*
 * Drives the downloads screen end to end against MediaTable, which is registered as the media
 * provider before each test so the screen's media queries read rows the test saved. Each test
 * opens DownloadActivity, takes the video and image list fragments out of it, and acts through row
 * views, popup menu listeners or dialog listeners. It then checks the started intents, the row
 * counts and the empty view. Idling the main looper after each start or result lets queued work
 * finish before anything is asserted. The viewer test covers the receiving side of the extras that
 * the list taps send.
 */
package downloads

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdsUtils
import app.adapter.PopupMenuItemListener
import app.adapter.SavedImageAdapter
import app.ui.DeleteImageListener
import app.ui.ImageListFragment
import app.ui.VideoListFragment
import com.elvario.storysaverandreelsdownloader.R
import com.elvario.storysaverandreelsdownloader.ui.DownloadActivity
import com.elvario.storysaverandreelsdownloader.ui.PhotoViewActivity
import com.elvario.storysaverandreelsdownloader.ui.PremiumActivity
import com.elvario.storysaverandreelsdownloader.ui.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import utils.ImageScanner
import java.io.File

/** The downloads screen: saved videos and images listed, opened, shared, deleted. */
@RunWith(RobolectricTestRunner::class)
class DownloadsScreenTest {
    /**
     * Registered fresh in setUp and closed in tearDown, so rows never carry over between tests.
     */
    private lateinit var media: MediaTable
    private lateinit var saved: File
    /**
     * Inserting into these uris lands in MediaTable's images or video table, chosen by the uri's
     * second path segment.
     */
    private val videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    private val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    @Before
    fun setUp() {
        media = Robolectric.setupContentProvider(MediaTable::class.java, "media")
        // Every row the tests expect to see lives under this folder. The loader test shows the
        // query matches paths containing /Download/Insta Saver/, so files saved elsewhere only act
        // as noise.
        saved = File(Environment.getExternalStorageDirectory(), "Download/Insta Saver")
    }

    @After
    fun tearDown() = media.shutdown()

    /**
     * Runs only the main-looper tasks that are already due; delayed work stays queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() takes the activity through create, start and resume. The idle afterwards lets work
     * queued during startup finish before the caller looks at the pages.
     */
    private fun open(): DownloadActivity =
        Robolectric.buildActivity(DownloadActivity::class.java).setup().get().also { idle() }

    /**
     * single() throws unless exactly one fragment of type F is attached, so a page that is missing
     * or added twice fails here.
     */
    private inline fun <reified F : Fragment> DownloadActivity.page(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().single()

    private fun Fragment.list(id: Int) = requireView().findViewById<RecyclerView>(id)
    /**
     * Visibility of the R.id.lt view, which the tests treat as the empty-list view: VISIBLE with
     * no rows, GONE otherwise.
     */
    private fun Fragment.empty() = requireView().findViewById<View>(R.id.lt).visibility
    /**
     * The !! fails if the row at position i has not been laid out and bound yet.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun savedMediaAreListedOpenedSharedAndDeleted() {
        // Both files get rows and three bytes of content from MediaTable.save, so each list should
        // show exactly one row.
        val clip = media.save(videos, saved, "clip.mp4")
        val pic = media.save(images, saved, "pic.jpg")
        val activity = open()
        shot(activity)
        val videoPage = activity.page<VideoListFragment>()
        val imagePage = activity.page<ImageListFragment>()
        val videoRV = videoPage.list(R.id.videoRV)
        val imageRV = imagePage.list(R.id.imageRV)
        assertEquals(1, videoRV.adapter!!.itemCount)
        assertEquals(1, imageRV.adapter!!.itemCount)
        assertEquals(View.GONE, videoPage.empty())

        // Taps open the item; they delete nothing.
        videoRV.row(0).findViewById<View>(R.id.playButton).performClick()
        // nextStartedActivity removes the intent it returns, so the next read sees only later
        // starts.
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, play.component!!.className)
        assertEquals(listOf(clip.path, "clip.mp4"), listOf(play.getStringExtra("pathVideo"), play.getStringExtra("pathName")))
        imageRV.row(0).findViewById<View>(R.id.imageView).performClick()
        val show = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoViewActivity::class.java.name, show.component!!.className)
        assertEquals(listOf(pic.path, "pic.jpg"), listOf(show.getStringExtra("path"), show.getStringExtra("name")))
        // Neither tap launched a delete request.
        assertNull(shadowOf(activity).lastIntentSenderRequest)

        // The row menu: Share sends the file's content:// uri through a chooser.
        videoRV.row(0).findViewById<View>(R.id.menuButton).performClick()
        // This is the menu opened by the row's button; the same menu object is reused below for
        // Delete.
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Calling the click listener directly with the found item stands in for tapping that item
        // in the popup.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.share))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/*", send.type)
        // The stream is a content uri under the app's provider, made of /downloads/ and the file
        // name rather than the file's absolute path.
        assertEquals(Uri.parse("content://com.elvario.storysaverandreelsdownloader.provider/downloads/clip.mp4"),
            send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        // Delete launches the system's delete request; once approved, the page reloads.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.delete))
        // Delete only launches the request; its request code is read back here so the test can
        // answer it.
        val request = shadowOf(activity).lastIntentSenderRequest
        // MediaTable's delete removes nothing and the request's PendingIntent never runs, so the
        // test removes the file itself. The reload must then drop the row because its file is
        // gone, which the next test shows the scan does.
        clip.delete()
        shadowOf(activity).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null)
        // Lets any work queued by the result run before the rows are counted.
        idle()
        assertEquals(0, videoRV.adapter!!.itemCount)
        assertEquals(View.VISIBLE, videoPage.empty())
    }

    /**
     * Saves a PNG of the whole window under target/screens, relative to the working directory, for
     * checking by eye; it asserts nothing.
     */
    private fun shot(activity: Activity) {
        val root = activity.window.decorView
        // Bitmap.createBitmap throws on a zero width or height, so a window that has not been
        // measured still yields a 1x1 bitmap.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File("target/screens").mkdirs()
        // PNG is lossless, so the quality of 100 is ignored.
        File("target/screens/downloads.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun pagesListOnlyExistingFilesUnderTheSaverFolder() {
        // Of the four saved rows, only this one is both under the saver folder and still on disk.
        // other.jpg and other.mp4 sit in a sibling folder, and gone.jpg is deleted right after its
        // row is added.
        val kept = media.save(images, saved, "kept.jpg")
        media.save(images, File(saved.parentFile, "Other"), "other.jpg")
        media.save(images, saved, "gone.jpg").delete()
        media.save(videos, File(saved.parentFile, "Other"), "other.mp4")
        val app = RuntimeEnvironment.getApplication()
        // Only the paths are compared.
        assertEquals(listOf(kept.path), ImageScanner.scanImages(app).map { it.path })
        // The only saved video is outside the saver folder, so the video loader returns nothing.
        assertEquals(emptyList<Any>(), AdsUtils.loadSavedVideos(app))
    }

    @Test
    fun imageMenuSharesAndDeletesAndTheOldDialogDeletesTheFile() {
        val pic = media.save(images, saved, "pic.jpg")
        val activity = open()
        val page = activity.page<ImageListFragment>()
        // Cast to the concrete adapter because PopupMenuItemListener takes it together with a row
        // position.
        val adapter = page.list(R.id.imageRV).adapter as SavedImageAdapter
        // Building the listener for row 0 by hand tests the menu actions without opening a popup;
        // RoboMenuItem only needs the item id.
        PopupMenuItemListener(adapter, 0).onMenuItemClick(RoboMenuItem(R.id.share))
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        // Only the path is checked: /downloads/ plus the file name, the same mapping that the
        // video share uses.
        assertEquals("/downloads/pic.jpg", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path)
        PopupMenuItemListener(adapter, 0).onMenuItemClick(RoboMenuItem(R.id.delete))
        // Choosing Delete only asks; the file is untouched until the request is answered.
        assertTrue(pic.exists())
        // The !! asserts that a delete request was launched.
        shadowOf(activity).lastIntentSenderRequest!!
        // Before Android 11 the dialog's "Yes" deletes the file itself and reloads the page.
        DeleteImageListener(pic, page).onClick(null, 0)
        // With its only image gone the page shows its empty view, which proves the reload ran.
        assertFalse(pic.exists())
        assertEquals(View.VISIBLE, page.empty())
    }

    @Test
    fun withNothingSavedBothPagesShowTheEmptyViewAndTheBarButtonsWork() {
        // No rows are saved here, so both pages load empty.
        val activity = open()
        assertEquals(View.VISIBLE, activity.page<VideoListFragment>().empty())
        assertEquals(View.VISIBLE, activity.page<ImageListFragment>().empty())
        activity.binding.insta.performClick()
        // The double space is part of the expected toast text.
        assertEquals("App not  available", ShadowToast.getTextOfLatestToast())
        activity.binding.premium.performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.binding.back.performClick()
        // Back on this screen finishes the activity instead of switching pages.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun viewersShowTheItemAndTheirBackButtonsClose() {
        // Built directly with the same extra keys the list taps send, so this covers the receiving
        // end of those intents. The paths need not exist because only the title and the video path
        // are checked.
        val photo = Robolectric.buildActivity(PhotoViewActivity::class.java,
            Intent().putExtra("path", "/x/pic.jpg").putExtra("name", "pic.jpg")).setup().get()
        assertEquals("pic.jpg", photo.binding.title.text.toString())
        photo.binding.back.performClick()
        assertTrue(photo.isFinishing)
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java,
            Intent().putExtra("pathVideo", "/x/clip.mp4").putExtra("pathName", "clip.mp4")).setup().get()
        // The shadow records the path given to the video view, which shows the pathVideo extra
        // reaches it.
        assertEquals("/x/clip.mp4", shadowOf(player.binding.videoView).videoPath)
        player.binding.back.performClick()
        assertTrue(player.isFinishing)
    }
}
