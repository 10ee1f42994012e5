/*
 * Handles the sign-up screen's buttons. Kind 0 acts as back. Any other kind copies the four text
 * fields into the activity's sign-up entity, logs a Register analytics event and moves on to
 * mobile verification.
 */
package signup

import android.view.View

import app.analytics.AnalyticsLogger

import co.melnoDex.app.application.MelnoDexApplication
import co.melnoDex.app.ui.pritedor.mobileverification.MobileVerificationActivity
import co.melnoDex.app.ui.pritedor.signup.SignUpActivity

import com.appsflyer.AppsFlyerLib
import com.google.android.material.textfield.TextInputEditText

class SignUpClickListener(
    val activity: SignUpActivity,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                val binding = activity.binding
                val firstName = (binding.ivClose as TextInputEditText).text?.toString()
                val lastName = (binding.layoutDuration as TextInputEditText).text?.toString()
                val password = (binding.layoutWalletBalance as TextInputEditText).text?.toString()
                val passwordConfirmation = (binding.increase as TextInputEditText).text?.toString()

                // With a null entity these safe calls store nothing, and the phone read below is
                // null too.
                activity.signUpData.entity?.firstName = firstName
                activity.signUpData.entity?.lastName = lastName
                activity.signUpData.entity?.password = password
                activity.signUpData.entity?.passwordConfirmation = passwordConfirmation

                val phone = activity.signUpData.entity?.phone
                // The event is logged only when an analytics instance exists. The name joins both
                // parts with a space and uses blanks for missing ones, so a first name of Ann with
                // a null last name gives "Ann ".
                MelnoDexApplication.analytics?.let {
                    AnalyticsLogger.log(
                        it, "Register", mapOf(
                            "phone" to phone,
                            "name" to "${firstName ?: ""} ${lastName ?: ""}",
                            "AppsFlyer_id" to AppsFlyerLib.getInstance().getAppsFlyerUID(activity).toString()
                        )
                    )
                }
                // The verification activity is started before this one finishes, so the sign-up
                // screen does not stay behind it.
                MobileVerificationActivity.start(activity, false, false)
                activity.finish()
            }
        }
    }
}
