// Stand-in for the chat support SDK (not served): it recognises its own pushes by their "source" and shows nothing.
package com.freshchat.consumer.sdk

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

object Freshchat {
    @JvmStatic
    fun isFreshchatNotification(message: RemoteMessage): Boolean = message.data["source"] == "freshchat_user"

    @JvmStatic
    fun handleFcmMessage(context: Context, message: RemoteMessage) {
    }

    @JvmStatic
    fun getInstance(context: Context): Freshchat = this

    fun setPushRegistrationToken(token: String?) {
    }

    @JvmStatic
    fun showConversations(context: Context) {
    }
}
