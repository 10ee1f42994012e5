/*
 * Exposes a UserApiCalls client on a KoinBaseComponent base, with no logic of its own.
 */
package app.channels

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class MyAccountsRepository (
    val userApiCalls: UserApiCalls
) : KoinBaseComponent() {
}
