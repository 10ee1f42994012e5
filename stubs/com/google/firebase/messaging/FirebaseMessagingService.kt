// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the service the push messages of
// MESSAGING_EVENT are handed to (nothing sends any here); the app's service overrides what it handles.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
