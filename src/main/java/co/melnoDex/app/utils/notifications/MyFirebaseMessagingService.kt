/*
 * Handles incoming push messages and push token refreshes. Messages recognised as Freshchat
 * notifications go to the Freshchat SDK. Every other message becomes a high-priority local
 * notification, and tapping it opens SplashActivity with the message's actionName. A new token is
 * passed to the push service of the SDK client found by its instance key.
 */
package co.melnoDex.app.utils.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import clients.SdkClients

import co.melnoDex.app.ui.splash.SplashActivity

import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import `in`.converted.flyerz.R

import sdk.SdkClient

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        if (Freshchat.isFreshchatNotification(remoteMessage)) {
            Freshchat.handleFcmMessage(this, remoteMessage);
        } else {
            // Values in the data payload win over the notification block, so a data-only message
            // still gets a title and body. Either one can end up null.
            val title = remoteMessage.data.getOrDefault("title", null) ?: remoteMessage.notification?.title
            val body = remoteMessage.data.getOrDefault("body", null) ?: remoteMessage.notification?.body
            val data = remoteMessage.data
            // One value serves as both the notification id and the PendingIntent request code.
            // Each message therefore gets its own notification and intent instead of replacing the
            // last one, unless two messages arrive in the same millisecond.
            val notificationId =  System.currentTimeMillis().toInt()
            val intent = Intent(this, SplashActivity::class.java).apply {
                data?.let {
                    // The actionName goes in the "type" extra that splash hands to MainActivity;
                    // null when the message has none.
                    putExtra("type", it.getOrDefault("actionName", null))
                }
            }
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
            // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent.
            val pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            val channelId = getString(R.string.default_notification_channel_id)
            val notification1 = NotificationCompat.Builder(this, channelId).apply {
                setSmallIcon(R.drawable.ic_logo)
                setContentTitle(title)
                setStyle(
                    NotificationCompat.BigTextStyle().bigText(body)
                )
                setContentText(body)
                setAutoCancel(true)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setContentIntent(pendingIntent)
            }

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // From API 26, a notification posted to a channel that does not exist is not shown, so
            // the channel is created before notify is called.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelId,
                    getString(R.string.application_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationManager.createNotificationChannel(channel)
            }
            notificationManager.notify(notificationId, notification1.build())
        }
    }

    override fun onNewToken(token: String) {
        // If getInstance throws, the token is dropped and nothing is registered.
        val freshchat = try {
            SdkClient.getInstance()
        } catch (e: Exception) {
            null
        }
        freshchat?.component?.let { app ->
            SdkClients.forKey(app.instanceKey)?.let {
                it.component.getPushNotificationService().setupPushNotifications(token)
            }
        }
    }
}
