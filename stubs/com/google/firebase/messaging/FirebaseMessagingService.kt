// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the service the push messages of
// MESSAGING_EVENT are handed to (nothing sends any here): a MESSAGING_EVENT intent started at the service delivers
// its string extras as the message's data. The app's service overrides what it handles.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.takeIf { it.action == "com.google.firebase.MESSAGING_EVENT" }?.extras?.let { extras ->
            onMessageReceived(RemoteMessage(extras.keySet().associateWith { extras.getString(it).orEmpty() }))
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
