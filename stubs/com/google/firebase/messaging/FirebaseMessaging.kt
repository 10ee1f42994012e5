// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (the push service is not rebuilt): this build has no
// Firebase project (no google-services configuration), so asking for the device's push token fails, as it does
// when the service can't be reached.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {
    val token: Task<String>
        get() = Tasks.forException(IllegalStateException("no Firebase project in this build: no push token"))

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseMessaging()
    }
}
