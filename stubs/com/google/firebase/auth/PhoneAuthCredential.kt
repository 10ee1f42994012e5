// Stand-in for Firebase Authentication's PhoneAuthCredential (com.google.firebase:firebase-auth, not served):
// the verification id and the code the user typed.
package com.google.firebase.auth

class PhoneAuthCredential(val verificationId: String, val smsCode: String?) : AuthCredential()
