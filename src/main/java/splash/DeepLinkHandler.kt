/*
 * Receives deep-link results on the splash screen. When a link is found and it carries a
 * deep_link_sub2 value, that value is stored as ref_id in the session store.
 */
package splash

import android.util.Log
import co.melnoDex.app.ui.splash.SplashActivity
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

class DeepLinkHandler(private val activity: SplashActivity) : DeepLinkListener {
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> {
                val deepLinkObj = deepLinkResult.deepLink
                try {
                    val deepLinkValue = deepLinkObj.getStringValue("deep_link_sub2")
                    // A missing value leaves any ref_id already stored untouched.
                    if (deepLinkValue != null) {
                        activity.splashViewModel.repository.dataManager().session.store.putString("ref_id", deepLinkValue)
                    }
                    Log.d(activity.TAG, "The DeepLink data is: $deepLinkObj")
                } catch (e: Exception) {
                    Log.d(activity.TAG, "no deep link")
                }
            }
            DeepLinkResult.Status.NOT_FOUND -> Log.d(activity.TAG, "no deep link")
            else -> Log.d(activity.TAG, "no deep link")
        }
    }
}
