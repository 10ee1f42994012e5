/*
 * Holds the user API calls; fetchUser only delegates to getUserData.
 */
package app.events

import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

import app.ui.base.KoinBaseComponent

class UserRepository(val apiCalls: UserApiCalls) :KoinBaseComponent() {
    suspend fun fetchUser() = apiCalls.getUserData()
}
