// Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase:firebase-auth, not served): the calls the
// OTP screens make. Codes are sent and checked by the backend, so sign-in hands back a completed task.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {

    fun useAppLanguage() {}

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = Tasks.forResult(null)

    fun signOut() {}

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
