/*
 * Feeds hand-built FCM bundles to the messaging service and checks the notification manager's
 * shadow. A notification message posts one notification on the app channel that opens the home
 * activity, and a data-only message posts none.
 */
package di

import android.app.NotificationManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.elvario.storysaverandreelsdownloader.R
import com.elvario.storysaverandreelsdownloader.fcm.MyFirebaseMessagingService
import com.elvario.storysaverandreelsdownloader.ui.HomeActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A message from Firebase Cloud Messaging, as the service receives it. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val system = app.getSystemService(NotificationManager::class.java)
    private val manager = shadowOf(system)

    /**
     * Each call creates and starts a fresh service; the gcm keys that tests pass mark a
     * notification payload and its fields.
     */
    private fun receive(vararg entries: Pair<String, String>) {
        val bundle = Bundle()
        bundle.putString("from", "sender")
        for ((key, value) in entries) bundle.putString(key, value)
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(bundle))
    }

    @Test
    fun notificationMessagePostsOneNotificationOpeningHome() {
        // gcm.n.e set to 1 is what makes this a notification message rather than a data-only one.
        receive("gcm.n.e" to "1", "gcm.n.title" to "Payload title", "gcm.n.body" to "New reels are in")

        assertEquals(1, manager.allNotifications.size)
        val notification = manager.getNotification(0)
        val channel = app.getString(R.string.app_notification_channel_id)
        assertEquals(channel, notification.channelId)
        assertNotNull(system.getNotificationChannel(channel))
        // The shown title comes from the string resource, not from the payload's title.
        assertEquals(app.getString(R.string.notification_title), notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("New reels are in", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        val pending = shadowOf(notification.contentIntent)
        // The tap intent must be an immutable activity intent aimed at the home screen.
        assertTrue(pending.isActivity && pending.isImmutable)
        assertEquals(HomeActivity::class.java.name, pending.savedIntent.component!!.className)

        // a title without a body still notifies, with no text
        receive("gcm.n.e" to "1", "gcm.n.title" to "Payload title")
        // getNotification(0) now returns the second message, so both were posted under id 0 and
        // the later one replaced the earlier.
        assertNull(manager.getNotification(0).extras.getCharSequence(NotificationCompat.EXTRA_TEXT))
    }

    @Test
    fun dataOnlyMessageOnlyLogs() {
        receive("link" to "https://www.instagram.com/p/abc123/")

        // There is no gcm.n.e key, so no notification is posted.
        assertEquals(0, manager.allNotifications.size)
    }
}
