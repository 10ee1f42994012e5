// Stand-in for Firebase Authentication's AuthCredential (com.google.firebase:firebase-auth, not served).
package com.google.firebase.auth

abstract class AuthCredential
