/*
 * Acts as a one-argument callback for the Facebook login flow, and kind picks its role. Kind 0
 * takes a SocialUser and checks the current AccessToken's permissions, then either reports an
 * error or passes the user to onLoginSuccess. Kind 1 takes an error string and may offer an
 * FbLoginIssueSheet whose callback is a new kind-2 instance; it always records and shows the
 * error. Kind 2 marks the activity finished and opens the given URL, and
 * BaseFacebookLoginActivity.onResume later turns that flag into finish().
 */
package app.facebook

import app.referral2.openUrl
import app.sheet.FbLoginIssueSheet
import app.social.SocialUser
import co.melnoDex.app.data.remote.UserResponse
import `in`.converted.flyerz.R
import kotlin.jvm.internal.Lambda
import com.facebook.AccessToken
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FacebookLoginCallback(
    val activity: BaseFacebookLoginActivity,
    val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    /**
     * Any kind other than 0 goes to the String overload, so its argument must be a String or null.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val socialUser = p1 as SocialUser
                activity.dismissProgress()
                val currentToken = AccessToken.getCurrentAccessToken()
                // A user without current token permissions counts as a failure and is reported, yet is
                // still stored in loginResult below.
                if (currentToken?.permissions == null) {
                    activity.showError(activity.getString(R.string.fb_error))
                    val crashlytics = FirebaseCrashlytics.getInstance()
                    crashlytics.recordException(Throwable("FacebookLogin error: ${activity.loginSource}, permissions == null"))
                } else {
                    // Only the first stored user triggers onLoginSuccess; a loginResult stored
                    // earlier, even from the permissions-null branch, blocks every later one.
                    if (activity.loginResult == null) {
                        activity.onLoginSuccess(socialUser)
                    }
                }
                activity.loginResult = socialUser
            }

            else -> invoke(p1 as String?)
        }
    }

    operator fun invoke(s: String?) {
        when (kind) {
            1 -> {
                // A null message matches neither phrase, so only the report and the error message
                // below run.
                if ((s?.contains("Invalid claims") ?: false) || (s?.contains("User logged in as different Facebook user") ?: false)) {
                    val response: UserResponse? = activity.getLoginViewModel().repository.getCurrentUser()
                    val facebookLoginUrl: String? = response?.user?.facebookLoginUrl
                    // A null or blank URL skips the sheet, but the error is still reported.
                    if (facebookLoginUrl?.isBlank()?.not() ?: false) {
                        FacebookLoginCallback(activity, 2).run {
                            val sheet = FbLoginIssueSheet()
                            sheet.url = facebookLoginUrl
                            sheet.onOpenUrl = this
                            sheet.show(activity.supportFragmentManager, "FbLoginIssueSheet")
                        }
                    }
                }
                // Runs whether or not the sheet was shown, so the user sees both the sheet and the
                // error.
                activity.dismissProgress()
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.recordException(Throwable("FacebookLogin error: ${activity.loginSource}, $s"))
                activity.showError(activity.getString(R.string.fb_error))
            }

            else -> {
                activity.finished = true
                if (s != null) {
                    openUrl(activity, s)
                }
            }
        }
    }
}
