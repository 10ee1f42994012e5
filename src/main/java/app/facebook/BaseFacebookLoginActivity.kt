/*
 * Hosts a Facebook login screen shared by subclasses. setupViews fills the fbBtn list with five
 * fixed string rows and creates the FacebookLoginUtils that loginWithFacebook and onActivityResult
 * both use, so it must run before either of them. loginWithFacebook passes two
 * FacebookLoginCallback objects, of kinds 0 and 1, that write back into finished and loginResult
 * and call onLoginSuccess. onResume closes the screen once finished is true.
 */
package app.facebook

import android.content.Intent
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.social.FacebookLoginUtils
import app.social.SocialUser
import app.ui.base.BaseActivity
import app.ui.base.MultiTypeAdapter
import app.ui.binding.FlexibleLayoutBinding
import co.melnoDex.app.data.local.entities.Point
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import `in`.converted.flyerz.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseFacebookLoginActivity : BaseActivity() {
    /**
     * Set to true by FacebookLoginCallback on its URL-opening branch, and read only in onResume.
     */
    var finished: Boolean = false
    /**
     * Holds the last SocialUser given to the kind-0 callback; once it is non-null, later
     * deliveries no longer reach onLoginSuccess.
     */
    var loginResult: SocialUser? = null
    abstract val loginSource: String

    abstract fun onLoginSuccess(socialUser: SocialUser)

    lateinit var facebookLoginUtils: FacebookLoginUtils

    override fun setupViews() {
        facebookLoginUtils = FacebookLoginUtils()
        (getBinding().fbBtn as RecyclerView).adapter = MultiTypeAdapter(
            mutableListOf<Point>().apply {
                add(Point(R.string.f_access_posts))
                add(Point(R.string.f_help_facebook_instagram))
                add(Point(R.string.f_post_flyers))
                add(Point(R.string.f_comments))
                add(Point(R.string.f_ads))
            },
            13
        )

        // getAdvertisingIdInfo blocks and must not run on the main thread, which is why the IO
        // dispatcher is used; a failure is swallowed and only skips the log line.
        getLoginViewModel().viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val info = AdvertisingIdClient.getAdvertisingIdInfo(this@BaseFacebookLoginActivity)
                    Log.i("advertId", "advertId " + info.id)
                } catch (_: Exception) {
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null callbackManager makes this forwarding a no-op.
        facebookLoginUtils.callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    fun loginWithFacebook() {
        showProgress()
        facebookLoginUtils.login(this, FacebookLoginCallback(this, 0), FacebookLoginCallback(this, 1))
    }

    override fun onResume() {
        super.onResume()
        if (finished) {
            finish()
        }
    }

    abstract fun getBinding(): FlexibleLayoutBinding
    abstract fun getLoginViewModel(): LoginViewModel
}
