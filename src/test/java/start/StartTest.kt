/*
 * Runs the app's launch under Robolectric against a local MediaServer and saves screenshots of
 * what appears. The server is stopped in the finally block, so its port is released even when an
 * assertion fails. The main looper is idled before each set of checks, so that anything posted to
 * it during setup or after Back has already run. save draws a view into a bitmap and writes it as
 * a PNG.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import app.ui.HomeFragment
import com.elvario.storysaverandreelsdownloader.ui.HomeActivity
import mediaserver.MediaServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

// Start command (README): the stub media server on 127.0.0.1:8089, then the app as Android starts it
// (MyApplication from the manifest, then the launcher HomeActivity); saves what it shows under target/screens/.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartTest {
    private fun save(root: View, name: String) {
        // A view that has not been laid out is 0 wide or high, and createBitmap rejects zero
        // sizes, so a 0x0 view becomes a 1x1 image.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File("target/screens").mkdirs()
        FileOutputStream("target/screens/$name.png").use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SHOT $name " + root.width + "x" + root.height)
    }

    @Test
    fun start() {
        val media = File("target/media/demo").apply { mkdirs() }
        // MediaServer judges files only by their extension, so 16 zero bytes are enough for this
        // clip to be listed.
        File(media, "clip.mp4").writeBytes(ByteArray(16))
        // The root is target/media, so demo is the folder name the server looks up and puts into
        // its /media/ links.
        val server = MediaServer.start(8089, media.parentFile, "X-Api-Key", "local-media-key")
        try {
            val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val tabs = activity.binding.mainTB
            assertEquals(listOf("Home", "Browser"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
            val page0 = activity.pagerAdapter!!.getItem(0) as HomeFragment
            assertEquals(0, activity.binding.viewPager.currentItem)
            assertTrue(page0.binding.pasteED.isShown)
            save(activity.window.decorView, "home")
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            shadowOf(Looper.getMainLooper()).idle()
            save(activity.exitDialog!!.window!!.decorView, "exit_dialog")
        } finally {
            server.stop()
        }
    }
}
