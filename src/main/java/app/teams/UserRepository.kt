/*
 * Carries UserApiCalls on a KoinBaseComponent and adds no logic of its own.
 */
package app.teams

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class UserRepository(
    val apiCalls: UserApiCalls,
) : KoinBaseComponent() {
}
