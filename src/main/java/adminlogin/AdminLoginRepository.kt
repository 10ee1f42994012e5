/*
 * Exposes the user API calls that the admin login request uses.
 */
package adminlogin

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class AdminLoginRepository(val apiCalls: UserApiCalls) : KoinBaseComponent()
