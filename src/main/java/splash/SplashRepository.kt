package splash

import app.ui.base.KoinBaseComponent
import preferences.AppPreferences

/**
 * The start-up screen's access to the stored session: the preferences store with the routing
 * flags and the signed-in user's token.
 */
class SplashRepository : KoinBaseComponent() {

    fun dataManager() = SessionData(getSession().preferences)

    class SessionData(store: AppPreferences) {
        val session = Session(store)
    }

    class Session(val store: AppPreferences) {
        val currentUser get() = store.getUser()

        fun getToken(): String? = store.getToken()
    }
}
