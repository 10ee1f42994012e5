/*
 * Holds the UserApiCalls instance used by the password view model.
 */
package app.core.network

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class SignUpRepository(val apiCalls: UserApiCalls) : KoinBaseComponent()
