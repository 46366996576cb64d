/*
 * Exercises the home screen: startup permission handling, the two tabs and the browser page, the
 * toolbar buttons, the navigation drawer, and the back key with its exit and rating dialog. Every
 * start and back press is followed by idling the main looper two seconds ahead, so delayed work
 * has run before anything is asserted. Started activities are read off the shadow's queue one at a
 * time, and the dialog is reached through the activity's exitDialog and exitDialogView. The rating
 * test repeats the flow for each star count with cleared preferences, so the rating row shows
 * every time.
 */
package home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.GravityCompat
import app.ui.BrowserFragment
import com.elvario.storysaverandreelsdownloader.R
import com.elvario.storysaverandreelsdownloader.ui.DownloadActivity
import com.elvario.storysaverandreelsdownloader.ui.HomeActivity
import com.elvario.storysaverandreelsdownloader.ui.HowToUseActivity
import com.elvario.storysaverandreelsdownloader.ui.PremiumActivity
import com.elvario.storysaverandreelsdownloader.ui.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /**
     * idleFor moves the clock forward two seconds and runs everything due by then, unlike idle,
     * which runs only work due now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun start(): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        return activity
    }

    private fun back(activity: HomeActivity) {
        // onKeyDown must report the back key as handled; the idle afterwards lets a dialog show or
        // a page change settle.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        idle()
    }

    /**
     * Returns the class of the next started activity, or null if the click started none. Reading
     * it removes it from the queue, so each call sees only one click's result.
     */
    private fun startedClass(activity: HomeActivity, click: View): String? {
        click.performClick()
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun homeScreenTabsToolbarDrawerAndExit() {
        val activity = start()
        val binding = activity.binding
        val shadow = shadowOf(activity)

        // storage permissions asked on start; the answer toasts
        assertEquals(13, shadow.lastRequestedPermission.requestCode)
        activity.onRequestPermissionsResult(13, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast())

        // tabs Home and Browser; the browser page loads Instagram with JavaScript on, spinner until a page starts
        assertEquals(listOf("Home", "Browser"), (0 until binding.mainTB.tabCount).map { binding.mainTB.getTabAt(it)!!.text.toString() })
        // Index 1 follows the tab order checked above.
        val browser = activity.pagerAdapter!!.fragments[1] as BrowserFragment
        val web = browser.binding.webVW
        assertEquals("https://www.instagram.com/", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        assertEquals(View.VISIBLE, browser.binding.spin.visibility)
        // Robolectric's WebView loads nothing, so the client's onPageStarted is called by hand to
        // hide the spinner.
        shadowOf(web).webViewClient.onPageStarted(web, "https://www.instagram.com/", null)
        assertEquals(View.GONE, browser.binding.spin.visibility)

        // toolbar
        assertEquals(PremiumActivity::class.java.name, startedClass(activity, binding.premium))
        assertEquals(DownloadActivity::class.java.name, startedClass(activity, binding.download))
        binding.insta.performClick()
        assertEquals("App not  available", ShadowToast.getTextOfLatestToast())
        binding.shareApp.performClick()
        val chooser = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", share.type)
        // The shared text must end with a store details query for this very package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + activity.packageName))

        // drawer icon toggles the drawer; its header opens settings, premium and the how-to screen
        // no frames are drawn here, so computeScroll stands in for the frame that ends the slide
        binding.drawerIV.performClick(); idle(); binding.drawerLayout.computeScroll(); idle()
        assertTrue(binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        binding.drawerIV.performClick(); idle(); binding.drawerLayout.computeScroll(); idle()
        assertFalse(binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        // performClick fires each header listener whether or not the drawer is open.
        assertEquals(SettingActivity::class.java.name, startedClass(activity, activity.headerBinding.setting))
        assertEquals(PremiumActivity::class.java.name, startedClass(activity, activity.headerBinding.premiumLT))
        assertEquals(HowToUseActivity::class.java.name, startedClass(activity, activity.headerBinding.downloadLT))
        // Robolectric records the start but does not create the activity, so HowToUseActivity is
        // built separately to test its back button.
        val howTo = Robolectric.buildActivity(HowToUseActivity::class.java).setup().get()
        howTo.findViewById<View>(R.id.back).performClick()
        assertTrue(howTo.isFinishing)

        // back on the browser page goes home without a dialog; back at home asks to exit
        binding.viewPager.currentItem = 1
        back(activity)
        assertEquals(0, binding.viewPager.currentItem)
        // No dialog exists yet: going back from the browser page never builds it.
        assertNull(activity.exitDialog)
        back(activity)
        assertTrue(activity.exitDialog!!.isShowing)
        activity.exitDialogView!!.findViewById<View>(R.id.cancelTV).performClick(); idle()
        // Cancel only hides the dialog; the next back press shows it again through the same view.
        assertFalse(activity.exitDialog!!.isShowing)
        assertFalse(activity.isFinishing)
        back(activity)
        activity.exitDialogView!!.findViewById<View>(R.id.exitTV).performClick(); idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun ratingAboveThreeOpensStoreAnyRatingIsSavedAndHidesTheRow() {
        // This file also holds isRateDone; clearing it each round makes every fresh activity offer
        // the rating row again.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sub", Context.MODE_PRIVATE)
        // Four stars should open the store and three should not, so the pair brackets the
        // above-three cut.
        for ((stars, toStore) in listOf(4f to true, 3f to false)) {
            prefs.edit().clear().commit()
            val activity = start()
            back(activity)
            val view = activity.exitDialogView!!
            val ratingBar = view.findViewById<RatingBar>(R.id.ratingBar)
            assertEquals(View.VISIBLE, ratingBar.visibility)
            // Dropping the starts and toasts from startup means the checks below see only the
            // rating's effects.
            shadowOf(activity).clearNextStartedActivities()
            ShadowToast.reset()

            // Setting the rating fires the bar's change listener, just as a user's choice would.
            ratingBar.rating = stars
            idle()
            val started = shadowOf(activity).nextStartedActivity
            if (toStore) {
                assertEquals(Intent.ACTION_VIEW, started.action)
                assertEquals("market://details?id=" + activity.packageName, started.dataString)
            } else {
                assertNull(started)
                assertEquals("Thanks for the rating", ShadowToast.getTextOfLatestToast())
            }
            assertTrue(prefs.getBoolean("isRateDone", false))
            // Either way the dialog is dismissed once a rating is given.
            assertFalse(activity.exitDialog!!.isShowing)

            // later dialogs only ask to exit
            back(activity)
            assertTrue(activity.exitDialog!!.isShowing)
            // ratingBar still refers to the first dialog's view, so the dialog view is reused with
            // its rating parts hidden.
            assertEquals(View.GONE, ratingBar.visibility)
            assertEquals(View.GONE, view.findViewById<View>(R.id.TV).visibility)
            assertEquals(activity.getString(R.string.exit_app), view.findViewById<TextView>(R.id.rateTV).text.toString())
        }
    }
}
