package app.social

import android.app.Activity
import android.os.Bundle
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import facebook.FacebookLoginStandIn

/**
 * Facebook login with the permissions the app needs for pages, posts and ads; the profile of the
 * logged-in user reaches onSuccess as a SocialUser, a failure reaches onError with its message.
 */
class FacebookLoginUtils {
    /** Set by login; the activity hands its results to it. */
    var callbackManager: CallbackManager? = null

    fun login(activity: Activity, onSuccess: (SocialUser) -> Unit, onError: (String?) -> Unit) {
        // Without a Facebook app id the SDK is not started, and the stand-in answers for the login dialog.
        if (!FacebookSdk.isInitialized()) {
            val (result, profile) = FacebookLoginStandIn.logIn(activity, PERMISSIONS)
            FacebookProfileCallback(result, onSuccess).onCompleted(profile)
            return
        }
        val manager = CallbackManager.Factory.create()
        callbackManager = manager
        LoginManager.getInstance().registerCallback(manager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                val parameters = Bundle()
                parameters.putString("fields", "id,name,email")
                GraphRequest(result.accessToken, "me", parameters, null, FacebookProfileCallback(result, onSuccess))
                    .executeAsync()
            }

            override fun onCancel() {}

            override fun onError(error: FacebookException) {
                onError(error.message)
            }
        })
        LoginManager.getInstance().logInWithReadPermissions(activity, PERMISSIONS)
    }

    companion object {
        val PERMISSIONS = listOf(
            "public_profile", "email", "pages_show_list", "pages_read_engagement", "pages_manage_posts",
            "pages_manage_metadata", "pages_messaging", "instagram_basic", "ads_management", "business_management"
        )
    }
}
