// Stand-in for the Facebook login dialog and profile request: the SDK needs a Facebook app id, and none exists here.
// It answers at once with the Facebook account named by the settings "facebook.user" and "facebook.token"
// (defaults: the Facebook account of the server stand-in's seed), as the dialog and the "me" request would.
// As a login does, its token becomes the SDK's current one; the SDK is not started, so its token holder is set directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package facebook

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.AccessToken
import com.facebook.AccessTokenCache
import com.facebook.AccessTokenManager
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginResult
import org.json.JSONObject

object FacebookLoginStandIn {
    fun logIn(context: Context, permissions: Collection<String>): Pair<LoginResult, GraphResponse> {
        val userId = System.getProperty("facebook.user", "fb-7001")
        val token = AccessToken(
            System.getProperty("facebook.token", "fb-token-7001"), "stand-in", userId,
            permissions, null, null, null, null, null, null
        )
        val manager = AccessTokenManager(
            LocalBroadcastManager.getInstance(context),
            AccessTokenCache(context.getSharedPreferences(AccessTokenManager.SHARED_PREFERENCES_NAME, 0), AccessTokenCache.SharedPreferencesTokenCachingStrategyFactory())
        )
        AccessTokenManager::class.java.getDeclaredField("currentAccessTokenField").apply { isAccessible = true }.set(manager, token)
        AccessTokenManager::class.java.getDeclaredField("instanceField").apply { isAccessible = true }.set(null, manager)
        val profile = JSONObject()
            .put("id", userId)
            .put("name", System.getProperty("facebook.name", "Sara Adel"))
        return LoginResult(token, null, permissions.toSet(), emptySet()) to GraphResponse(GraphRequest(token, "me"), null, profile.toString(), profile)
    }
}
