/*
 * Handles clicks on the forgot-password screen. Submitting copies both password fields into
 * activity.signUpData.entity, reads phone code, phone, verified code and passwords back from that
 * entity, and passes them to forgotPassword inside viewModel.launchRequest with requestJobs as the
 * state holder.
 */
package app.media

import android.view.View
import co.melnoDex.app.ui.pritedor.forgotPassword.ForgotPasswordActivity

/**
 * Basic click listener
 * @property activity is the [ForgotPasswordActivity]
 * @property action selects the handled view: 0 goes back, any other value submits the new password
 * */
class ForgotPasswordClickListener(private val activity: ForgotPasswordActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // If entity is null, the safe calls skip these writes and every value read below
                // is null, so the request still launches, with null arguments.
                activity.signUpData.entity?.password = activity.binding.etPassword.text.toString()
                activity.signUpData.entity?.passwordConfirmation = activity.binding.etPasswordConfirmation.text.toString()
                val viewModel = activity.viewModel
                val phoneCode = activity.signUpData.entity?.phoneCode
                val phone = activity.signUpData.entity?.phone
                val verifiedCode = activity.signUpData.entity?.verifiedCode
                val password = activity.signUpData.entity?.password
                val passwordConfirmation = activity.signUpData.entity?.passwordConfirmation
                viewModel.launchRequest({
                    viewModel.repository.apiCalls.forgotPassword(phoneCode, phone, verifiedCode, password, passwordConfirmation)
                }, viewModel.requestJobs)
            }
        }
    }
}
