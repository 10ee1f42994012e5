/*
 * Holds the user API calls that view models reach through it.
 */
package app.complaint

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class UserRepository(val apiCalls: UserApiCalls) : KoinBaseComponent() {}
