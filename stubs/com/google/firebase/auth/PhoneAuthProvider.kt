// Stand-in for Firebase Authentication's PhoneAuthProvider (com.google.firebase:firebase-auth, not served). No SMS is
// sent from here: verifyPhoneNumber only hands the callbacks a verification id for the number.
package com.google.firebase.auth

import com.google.firebase.FirebaseException

object PhoneAuthProvider {

    @JvmStatic
    fun verifyPhoneNumber(options: PhoneAuthOptions) {
        options.callbacks?.onCodeSent(options.phoneNumber.orEmpty(), ForceResendingToken())
    }

    @JvmStatic
    fun getCredential(verificationId: String, smsCode: String) = PhoneAuthCredential(verificationId, smsCode)

    class ForceResendingToken

    abstract class OnVerificationStateChangedCallbacks {
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}

        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)

        abstract fun onVerificationFailed(e: FirebaseException)
    }
}
