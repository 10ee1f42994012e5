/*
 * Holds the user API client through which budget updates are sent.
 */
package ads.budget

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class BudgetRepository(@get:JvmName("userApi") val userApi: UserApiCalls) : KoinBaseComponent()
