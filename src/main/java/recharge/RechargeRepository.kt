/*
 * Exposes a UserApiCalls client, used for recharge requests, on a KoinBaseComponent base.
 */
package recharge

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class RechargeRepository (
    val userApiCalls: UserApiCalls
) : KoinBaseComponent() {
}
