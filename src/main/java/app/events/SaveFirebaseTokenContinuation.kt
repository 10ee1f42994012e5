/*
 * Suspending extension that saves a token, always tagged with the platform string "android".
 */
package app.events

import co.melnoDex.app.data.remote.FirebaseTokenRequest

suspend fun UserViewModel.save(token:String) =  repository.apiCalls.saveFirebaseToken(FirebaseTokenRequest(token, "android"))
