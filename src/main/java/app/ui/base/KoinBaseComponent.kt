package app.ui.base

import app.platform.AppUtils
import co.melnoDex.app.data.remote.UserResponse
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import preferences.AppPreferences as AppConfig
import core.AppSession
import c9.SelbeRexDao
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * KoinBaseComponent — holds the Koin-provided dependencies used by the view models.
 *
 * DEPENDENCIES (lazy, LazyThreadSafetyMode.NONE):
 *   - appState     → AppConfig
 *   - userApi      → UserApiCalls
 *   - session      → AppSession (app context + preferences)
 *   - database     → SelbeRexDao
 *
 * CONVENIENCE HELPERS:
 *   getStringRes(id)    — app-language sensitive resource lookup
 *   getCurrentUser()    — stored user from the preferences
 *   saveUser(user)      — stores the user in the preferences
 *   getUserApi()        — access to the remote user endpoints
 */
abstract class KoinBaseComponent : KoinComponent {

    // ── LAZY ACCESSORS ────────────────────────────────────────────────────────
    val appStateLazy:   Lazy<AppConfig>   = lazy(LazyThreadSafetyMode.NONE) { get<AppConfig>() }
    /**
     * NONE means no locking, so two threads making the first access at the same time may each
     * resolve from Koin. Read these from one thread.
     */
    val userApiLazy:    Lazy<UserApiCalls> = lazy(LazyThreadSafetyMode.NONE) { get<UserApiCalls>() }
    val sessionLazy:    Lazy<AppSession>  = lazy(LazyThreadSafetyMode.NONE) { get<AppSession>() }
    val databaseLazy:   Lazy<SelbeRexDao> = lazy(LazyThreadSafetyMode.NONE) { get<SelbeRexDao>() }

    /** Runtime AppSession — app context and preferences. */
    fun getSession() = sessionLazy.value

    // ── CONVENIENCE HELPERS ───────────────────────────────────────────────────

    /**
     * Reads a localized resource string through the context returned by
     * AppUtils.applyAppLanguage(), so the app language is used.
     */
    fun getStringRes(id: Int): String =
        AppUtils.applyAppLanguage(getSession().appContext).getString(id)

    /**
     * Extracts the current [UserResponse] from the preferences. Returns null if no user is stored.
     */
    fun getCurrentUser(): UserResponse? = getSession().preferences.getUser()

    fun getUserResponse(): UserResponse? = getCurrentUser()

    fun getCachedUser(): UserResponse? = getCurrentUser()

    fun getUser(): UserResponse? = getCurrentUser()

    fun loadUser(): UserResponse? = getCurrentUser()

    /**
     * Direct access to [UserApiCalls] — the remote user endpoints.
     */
    fun getUserApi() = userApiLazy.value

    /**
     * Stores a user object in the preferences under the "user" key.
     */
    fun saveUser(user: UserResponse?) {
        // Passing null stores null under "user"; logout does the same.
        getSession().preferences.put("user", user)
    }

    fun save(user: UserResponse?) = saveUser(user)
}
