// Stand-in for the Facebook login dialog and profile request: the SDK needs a Facebook app id, and none exists here.
// It answers at once with the Facebook account named by the settings "facebook.user" and "facebook.token"
// (defaults: the Facebook account of the server stand-in's seed), as the dialog and the "me" request would.
package facebook

import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginResult
import org.json.JSONObject

object FacebookLoginStandIn {
    fun logIn(permissions: Collection<String>): Pair<LoginResult, GraphResponse> {
        val userId = System.getProperty("facebook.user", "fb-7001")
        val token = AccessToken(
            System.getProperty("facebook.token", "fb-token-7001"), "stand-in", userId,
            permissions, null, null, null, null, null, null
        )
        val profile = JSONObject()
            .put("id", userId)
            .put("name", System.getProperty("facebook.name", "Sara Adel"))
        return LoginResult(token, null, permissions.toSet(), emptySet()) to GraphResponse(GraphRequest(token, "me"), null, profile.toString(), profile)
    }
}
