/*
 * Holds the user API calls and exposes the current user from its base component.
 */
package app.backup

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

class SettingsUserRepository(val apiCalls: UserApiCalls) : KoinBaseComponent() {
    fun cachedUser() = getCurrentUser()
}
