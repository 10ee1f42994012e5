/*
 * Holds the user API calls as the public apiCalls property, as a Koin component.
 */
package app.ads2

import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import app.ui.base.KoinBaseComponent

class UserRepository(val apiCalls: UserApiCalls) : KoinBaseComponent()
