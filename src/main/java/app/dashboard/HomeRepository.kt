/*
 * Wraps the user API calls as a Koin base component.
 */
package app.dashboard

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class HomeRepository(
    val apiCalls: UserApiCalls,
) : KoinBaseComponent()
