/*
 * Exposes a UserApiCalls instance as a Koin-managed component.
 */
package app.ads

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class ApiCallsViewModel(
    val apiCalls: UserApiCalls
) : KoinBaseComponent()
