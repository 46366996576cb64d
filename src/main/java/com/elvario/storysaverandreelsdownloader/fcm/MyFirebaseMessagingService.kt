/*
 * Turns incoming Firebase messages that carry a notification payload into a high-priority system
 * notification that opens HomeActivity when tapped, and logs refreshed tokens. onMessageReceived
 * first sets up the tap intent, the picture style and the channel, then builds the notification
 * and posts it. Messages with only a data payload are logged and show nothing.
 */
package com.elvario.storysaverandreelsdownloader.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.elvario.storysaverandreelsdownloader.R
import com.elvario.storysaverandreelsdownloader.ui.HomeActivity

public class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val TAG = "MyFirebaseMsgService"
        Log.v(TAG, "From: " + message.from)

        Log.d(TAG, "Message data payload: " + message.data);

        // Check if message contains a notification payload.
        val notification = message.notification
        if (notification != null) {
            // The title always comes from a string resource, and any title in the payload is
            // ignored.
            val title = applicationContext.getString(R.string.notification_title);
            Log.d(TAG, "Message Notification Body: " + notification.body);
            // A notification without a body is shown with its title alone.
            val body = notification.body;

            val notificationManager = ContextCompat.getSystemService(
                applicationContext, NotificationManager::class.java) as NotificationManager

            val intent = Intent(applicationContext, HomeActivity::class.java)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across messages,
            // and FLAG_IMMUTABLE keeps it unmodifiable, which Android 12 and later require.
            val pendingIntent = PendingIntent.getActivity(applicationContext,0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            // The logo bitmap is used twice, as the large icon and as the expanded big picture.
            var bitmap = BitmapFactory.decodeResource(applicationContext.getResources(), R.drawable.mylogo_rounded);
            val s = NotificationCompat.BigPictureStyle();
            s.bigPicture(bitmap);
            // Clearing the big large icon hides the logo thumbnail while the notification is
            // expanded, so the logo appears only once there, as the picture.
            s.bigLargeIcon(null as Bitmap?);

            // From Android 8 a notification is only shown on an existing channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists changes nothing, so this runs on
                // every message without resetting the user's channel settings.
                notificationManager.createNotificationChannel(NotificationChannel(
                    applicationContext.getString(R.string.app_notification_channel_id),
                    applicationContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH))
            }
            val notificationBuilder = NotificationCompat.Builder(
                applicationContext,
                applicationContext.getString(R.string.app_notification_channel_id)
            )
                .setSmallIcon(R.drawable.mylogo_rounded)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setStyle(s)
                .setLargeIcon(bitmap)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
            // The fixed id 0 makes each new notification replace the previous one instead of
            // stacking.
            notificationManager.notify(0, notificationBuilder.build());
        }

    }

    /**
     * The token is only logged, and nothing here sends it to a server.
     */
    override fun onNewToken(token: String) {
        val TAG = "MyFirebaseMsgService"
        Log.v(TAG, "Refreshed token: " + token);
    }

}
