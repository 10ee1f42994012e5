/*
 * Exposes the injected user API calls object through a read-only api property.
 */
package app.core.database

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class UserApiHolder(val userApiCalls: UserApiCalls) : KoinBaseComponent() {
    val api: UserApiCalls get() = userApiCalls
}
