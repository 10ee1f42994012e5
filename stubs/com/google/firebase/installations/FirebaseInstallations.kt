// Stand-in for Firebase Installations (no Firebase project in this build): the installation id is a random id made
// on the device, as the service's own is; here it is made once a process.
package com.google.firebase.installations

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseInstallations private constructor() {
    val id: Task<String> get() = Tasks.forResult(installationId)

    companion object {
        private val installationId = UUID.randomUUID().toString()

        @JvmStatic
        fun getInstance() = FirebaseInstallations()
    }
}
