/*
 * Checks the activity's in-app update handling against FakeAppUpdateManager in two cases: an
 * update that is offered and then downloaded, and no update at all. start builds HomeActivity,
 * then swaps in a subclass of the fake that records the request code passed to
 * startUpdateFlowForResult. feed hands a listener to the fake's appUpdateInfo task and idles the
 * main looper so the listener has run before the asserts. snackbarAction searches the window's
 * views for the RESTART button and returns null when none is shown.
 */
package update

import android.app.Activity
import android.os.Looper
import callbacks.UpdateCheckListener
import com.elvario.storysaverandreelsdownloader.ui.HomeActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.widget.Button
import android.view.View
import android.view.ViewGroup

/** In-app update: the store is the library's own FakeAppUpdateManager. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    /**
     * JUnit makes a new instance for each test, so this starts as null in each one, and a null at
     * the end means the flow was never started.
     */
    private var requestCode: Int? = null

    private fun start(): Pair<HomeActivity, FakeAppUpdateManager> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val store = object : FakeAppUpdateManager(activity) {
            override fun startUpdateFlowForResult(info: AppUpdateInfo, type: Int, a: Activity, code: Int): Boolean {
                requestCode = code
                return super.startUpdateFlowForResult(info, type, a, code)
            }
        }
        // The fake is swapped in only after setup(), so only the calls the test makes afterwards
        // reach it.
        activity.appUpdateManager = store
        return activity to store
    }

    private fun feed(store: FakeAppUpdateManager, listener: com.google.android.gms.tasks.OnSuccessListener<AppUpdateInfo>) {
        store.appUpdateInfo.addOnSuccessListener(listener)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun snackbarAction(activity: HomeActivity): Button? {
        fun find(v: View): Button? = if (v is Button && v.text.toString() == "RESTART") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)
    }

    @Test
    fun availableUpdateStartsTheFlexibleFlowAndADownloadedOneOffersRestart() {
        val (activity, store) = start()
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        feed(store, UpdateInfoListener(activity))
        assertEquals(100, requestCode)
        assertTrue(store.isConfirmationDialogVisible)

        // Moves the fake through acceptance and download, so the next check sees an update that is
        // already downloaded.
        store.userAcceptsUpdate(); store.downloadStarts(); store.downloadCompletes()
        feed(store, UpdateCheckListener(7, activity))
        val restart = snackbarAction(activity)!!
        restart.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The fake shows its install splash screen once completeUpdate is called, so this proves
        // that the RESTART click asked for the install.
        assertTrue(store.isInstallSplashScreenVisible)
    }

    @Test
    fun noUpdateDoesNothing() {
        val (activity, store) = start()
        store.setUpdateNotAvailable()
        feed(store, UpdateInfoListener(activity))
        feed(store, UpdateCheckListener(7, activity))
        assertNull(requestCode)
        assertFalse(store.isConfirmationDialogVisible)
        assertNull(snackbarAction(activity))
    }
}
