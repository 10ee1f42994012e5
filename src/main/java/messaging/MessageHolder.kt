package messaging

import com.google.firebase.messaging.RemoteMessage

/** Holds a received push message; DeferredAction copies its data map into a Bundle. */
class MessageHolder(val remoteMessage: RemoteMessage)
