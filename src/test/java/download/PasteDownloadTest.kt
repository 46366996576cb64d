/*
 * Drives the home fragment end to end under Robolectric: text is pasted or typed, Download is
 * clicked, and a local server on port 8089 answers the fetch. Requests land in the shadow
 * DownloadManager, and the test sets their statuses by hand to move DownloadProgressThread on.
 * waitFor pumps the main looper while OkHttp answers on its own thread. The fragment is kept in a
 * field so stop can end its downloads.
 */
package download

import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.StoryAdapter
import app.ui.HomeFragment
import com.elvario.storysaverandreelsdownloader.R
import com.elvario.storysaverandreelsdownloader.ui.HomeActivity
import com.sun.net.httpserver.HttpServer
import mediaserver.MediaServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.time.Duration

/** Paste a link, Download, and what the media server's answer leads to. */
@RunWith(RobolectricTestRunner::class)
class PasteDownloadTest {
    private var server: MediaServer? = null
    private var rawServer: HttpServer? = null
    private var fragment: HomeFragment? = null

    /** DownloadProgressThread polls until its download ends: end every download, so it stops. */
    @After
    fun stop() {
        // The servers stop first so the fixed port is free for the next test.
        server?.stop()
        rawServer?.stop(0)
        fragment?.let { f ->
            val manager = downloads(f)
            // requestOf counts from 1, so 1..requestCount covers every request made.
            for (n in 1..manager.requestCount) requestOf(f, n).status = DownloadManager.STATUS_SUCCESSFUL
            // The join is bounded at five seconds, so a stuck thread cannot hang the suite.
            f.downloadThread?.join(5000)
        }
    }

    private fun serve(vararg files: String) {
        val root = Files.createTempDirectory("media").toFile()
        // Subfolders are created as needed, and each file gets three bytes of content.
        for (f in files) File(root, f).apply { parentFile.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        // answer() binds port 8089 too, so a test stops one server before it starts the other.
        server = MediaServer.start(8089, root, "X-Api-Key", "local-media-key")
    }

    /** A server of the test's own that answers every request with [code] and [body]. */
    private fun answer(code: Int, body: String) {
        rawServer = HttpServer.create(InetSocketAddress("127.0.0.1", 8089), 0).apply {
            // body.length counts chars, which equals the byte count only for ASCII; a length of 0
            // makes the JDK server send a chunked, empty body.
            createContext("/") { it.sendResponseHeaders(code, body.length.toLong()); it.responseBody.use { o -> o.write(body.toByteArray()) } }
            start()
        }
    }

    private fun home(): HomeFragment {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Stored in fragment so stop can end its downloads afterwards.
        return (activity.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment).also { fragment = it }
    }

    private fun paste(fragment: HomeFragment, text: String) {
        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", text))
        fragment.binding.paste.performClick()
    }

    /** Runs the main looper until [done] holds (the fetch answers on OkHttp's thread). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        // Gives up after ten seconds; each round advances the looper by 50 ms and sleeps 20 ms so
        // the network thread can progress.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /**
     * Depth-first search of the view tree for a TextView that shows exactly the given text.
     */
    private fun shows(v: View, text: String): Boolean = (v as? TextView)?.text?.toString() == text ||
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).any { shows(g.getChildAt(it), text) } } == true

    private fun downloads(fragment: HomeFragment) =
        shadowOf(fragment.requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)

    /** The n-th download request (from 1) of this test; the shadow numbers them from 0. */
    private fun requestOf(fragment: HomeFragment, n: Int) = shadowOf(downloads(fragment).getRequest(n - 1L))

    @Test
    fun reelAndPostLinksEndInDownloads() {
        serve("abc/clip.mp4", "xyz/pic.jpg")
        val fragment = home()
        paste(fragment, "https://www.instagram.com/reel/abc/?igsh=x")
        // Pasting strips the query string, so ?igsh=x is dropped from the field.
        assertEquals("https://www.instagram.com/reel/abc/", fragment.binding.pasteED.text.toString())
        fragment.binding.download.performClick()
        waitFor { downloads(fragment).requestCount == 1 }
        val reel = requestOf(fragment, 1)
        // The request fetches the served abc/clip.mp4 from the local server's media path.
        assertEquals("http://127.0.0.1:8089/media/abc/clip.mp4", reel.uri.toString())
        // The target is a numeric name in the same Download/Insta Saver folder that ImageScanner
        // queries.
        assertTrue(reel.destination.toString(), reel.destination.path!!.matches(Regex(".*/Download/Insta Saver/\\d+\\.mp4")))
        assertEquals(View.VISIBLE, fragment.binding.showMessageLayout.visibility)
        // Marking the request successful lets the progress thread hide the message layout and show
        // the toast.
        reel.status = DownloadManager.STATUS_SUCCESSFUL
        waitFor { fragment.binding.showMessageLayout.visibility == View.GONE }
        assertEquals(fragment.getString(R.string.download_complete), ShadowToast.getTextOfLatestToast())

        paste(fragment, "https://www.instagram.com/p/xyz/")
        fragment.binding.download.performClick()
        waitFor { downloads(fragment).requestCount == 2 }
        // A post link whose folder holds a jpg is saved under a .jpg name.
        assertTrue(requestOf(fragment, 2).destination.path!!.endsWith(".jpg"))
    }

    @Test
    fun storiesArePickedInTheDialogAndDownloadedOneAfterAnother() {
        serve("alice/1.jpg", "alice/2.jpg", "alice/3.mp4")
        val fragment = home()
        // A bare name with no link is taken as a stories request.
        fragment.binding.pasteED.setText("alice")
        fragment.binding.download.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.storiesRecyclerview) != null }
        val dialog = ShadowDialog.getLatestDialog()
        val rows = dialog.findViewById<RecyclerView>(R.id.storiesRecyclerview)
        // Measure and layout make the RecyclerView create holders; without them
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 3000)
        assertEquals(3, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cardview).performClick()
        rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.cardview).performClick()
        // The clicks toggled rows 0 and 2 only.
        assertEquals(listOf(true, false, true), fragment.mediaList.map { it.isSelected })
        // a recycled holder shows the selection of the story it is bound to
        val recycled = rows.findViewHolderForAdapterPosition(0)!!
        (rows.adapter as StoryAdapter).onBindViewHolder(recycled, 1)
        assertFalse(recycled.itemView.findViewById<RadioButton>(R.id.radioBtn).isChecked)
        (rows.adapter as StoryAdapter).onBindViewHolder(recycled, 0)
        assertTrue(recycled.itemView.findViewById<RadioButton>(R.id.radioBtn).isChecked)
        dialog.findViewById<View>(R.id.download).performClick()
        assertFalse(dialog.isShowing)
        waitFor { downloads(fragment).requestCount == 1 }
        // Only the first story is queued, and the second waits in pendingList until the first
        // finishes.
        assertEquals(1, fragment.pendingList.size)
        assertTrue(requestOf(fragment, 1).uri.toString().endsWith("/alice/1.jpg"))
        requestOf(fragment, 1).status = DownloadManager.STATUS_SUCCESSFUL
        // When the first request succeeds, the next one starts (here 3.mp4) and pendingList
        // empties.
        waitFor { downloads(fragment).requestCount == 2 }
        assertTrue(requestOf(fragment, 2).uri.toString().endsWith("/alice/3.mp4"))
        assertTrue(fragment.pendingList.isEmpty())
    }

    @Test
    fun carouselShowsItsItems() {
        serve("car/1.jpg", "car/2.mp4")
        val fragment = home()
        fragment.binding.pasteED.setText("https://www.instagram.com/p/car/")
        fragment.binding.download.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.storiesRecyclerview) != null }
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog title reads All Images even though one item is a video.
        assertEquals("All Images", dialog.findViewById<android.widget.TextView>(R.id.title).text.toString())
        // Each item is typed by its file: the jpg as image and the mp4 as video.
        assertEquals(listOf("image", "video"), fragment.mediaList.map { it.type })
        // nothing selected: nothing queued
        dialog.findViewById<View>(R.id.download).performClick()
        // Half a second of looper time with no request shows that nothing was queued late.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(0, downloads(fragment).requestCount)
    }

    @Test
    fun errorPathsShowTheirMessages() {
        val fragment = home()
        fragment.binding.download.performClick() // empty field: the download button pastes, clipboard empty
        assertEquals(fragment.getString(R.string.field), ShadowToast.getTextOfLatestToast())

        paste(fragment, "https://example.com/p/abc/") // not an instagram link
        shadowOf(Looper.getMainLooper()).idle()
        // The message is searched for in the whole window, not only in the fragment's views.
        assertTrue(shows(fragment.requireActivity().window.decorView, fragment.getString(R.string.url_invalid)))

        fragment.binding.pasteED.setText("https://www.instagram.com/reel/none/")
        fragment.binding.download.performClick() // no server: OkHttp's onFailure
        waitFor { ShadowToast.getTextOfLatestToast() == fragment.getString(R.string.internet) }
        // The progress dialog is closed on failure too.
        assertFalse(fragment.dialog.isShowing)

        serve()
        fragment.binding.download.performClick() // the server has nothing for it: HTTP 500
        waitFor { ShadowToast.getTextOfLatestToast().startsWith("Server is not responding") }
        assertFalse(fragment.dialog.isShowing)
        // Stopping frees port 8089 for answer(), and setting null keeps stop from stopping it
        // twice.
        server!!.stop(); server = null

        answer(404, "")
        // The reset keeps the 500 case's toast, which starts the same way, from satisfying the
        // wait.
        ShadowToast.reset()
        fragment.binding.download.performClick() // any other failing status
        // After the reset the latest toast may be null, hence the safe call.
        waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("Server is not responding") == true }
        assertFalse(fragment.dialog.isShowing)
        rawServer!!.stop(0)

        // No reset is needed here, because the previous toast's text differs from the one awaited.
        answer(200, "not json")
        fragment.binding.download.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == fragment.getString(R.string.extract_link_failed) }
        rawServer!!.stop(0)

        answer(200, "{\"Type\":\"Video\",\"media\":\"\"}")
        // This time the awaited text matches the previous toast, so a reset is required.
        ShadowToast.reset()
        fragment.binding.download.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == fragment.getString(R.string.extract_link_failed) }
        assertFalse(fragment.dialog.isShowing)
    }

    @Test
    fun failedDownloadShowsTheErrorBanner() {
        serve("abc/clip.mp4")
        val fragment = home()
        // A tv link goes the same way as a reel, to abc/clip.mp4.
        fragment.binding.pasteED.setText("https://www.instagram.com/tv/abc/")
        fragment.binding.download.performClick()
        waitFor { downloads(fragment).requestCount == 1 }
        // A failed status makes the progress thread show the error banner.
        requestOf(fragment, 1).status = DownloadManager.STATUS_FAILED
        waitFor { fragment.binding.errorView.visibility == View.VISIBLE }
        assertEquals("Error", fragment.binding.errorText.text.toString())
        // Within 1.6 s of looper time, the banner hides again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertEquals(View.GONE, fragment.binding.errorView.visibility)
    }
}
