/*
 * Drives the settings screen: its three rows open the premium screen, a rating dialog and a web
 * page, and the back buttons close. Rows are tapped through their view holders, with the main
 * looper idled after each tap. Dialogs are picked up as the latest one shown, and started
 * activities are read from the shadow's queue. Five stars start the store view while two stars
 * only thank the user, and the dialog closes in both cases.
 */
package settings

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.RatingBar
import android.widget.TextView
import com.elvario.storysaverandreelsdownloader.R
import com.elvario.storysaverandreelsdownloader.ui.PremiumActivity
import com.elvario.storysaverandreelsdownloader.ui.SettingActivity
import com.elvario.storysaverandreelsdownloader.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsScreenTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(): SettingActivity {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle()
        return activity
    }

    private fun tap(activity: SettingActivity, position: Int) {
        // The !! fails if the row is not laid out; idling lets any dialog or start caused by the
        // tap complete.
        activity.settingRV.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun rate(activity: SettingActivity, stars: Float): android.app.Dialog {
        // Row 1 is Rate Us, per the names checked in the first test.
        tap(activity, 1)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Setting the rating fires the dialog's change listener, as a user's choice would.
        dialog.findViewById<RatingBar>(R.id.ratingBar).rating = stars
        return dialog
    }

    @Test
    fun listOpensPremiumRateDialogAndWebPageAndBackCloses() {
        val activity = start()
        val root = activity.window.decorView
        // A zero-sized window would make createBitmap throw, hence the minimum of 1. The PNG under
        // target/screens is for viewing and is not asserted.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File("target/screens").mkdirs()
        FileOutputStream("target/screens/settings.png").use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // Only the first three positions are read, so a fourth row would go unnoticed.
        val names = (0 until 3).map {
            activity.settingRV.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv).text.toString()
        }
        assertEquals(listOf("Go Premium", "Rate Us", "Privacy Policy"), names)

        tap(activity, 0)
        assertEquals(PremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        tap(activity, 1)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // closeTV dismisses the dialog without rating.
        dialog.findViewById<View>(R.id.closeTV).performClick()
        assertFalse(dialog.isShowing)

        tap(activity, 2)
        val webIntent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, webIntent.component!!.className)
        // The started intent is reused to build the web activity, so the extras the settings row
        // set decide which page it loads.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, webIntent).setup().get()
        assertEquals("https://privacy.example/policy", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        web.findViewById<View>(R.id.back).performClick()
        assertTrue(web.isFinishing)

        activity.findViewById<View>(R.id.back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun ratingAboveThreeOpensStorePageElseThanksDialogClosedEitherWay() {
        val activity = start()
        val storeUri = "market://details?id=" + activity.packageName

        // var because each rate call opens a new dialog, which replaces the reference.
        var dialog = rate(activity, 5f)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(storeUri, store.dataString)
        assertFalse(dialog.isShowing)

        dialog = rate(activity, 2f)
        assertEquals("Thanks for the rating", ShadowToast.getTextOfLatestToast())
        // A low rating starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(dialog.isShowing)
    }
}
