package mobilenumber

import android.content.Intent
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.MobileCheck
import co.melnoDex.app.ui.pritedor.loginWithPassword.LoginWithPasswordActivity
import co.melnoDex.app.ui.pritedor.mobilenumber.MobileNumberActivity
import co.melnoDex.app.ui.pritedor.mobileverification.MobileVerificationActivity
import co.melnoDex.app.ui.pritedor.signup.SignUpActivity
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState

/**
 * Routes the mobile check: the flow code is kept on the sign-up entity for the code screen. A
 * forgotten password and a number without an account or without a password go to code entry (an
 * unknown number through the sign-up form first); a single account with a password signs in by
 * password.
 */
class MobileNumberObserver(private val activity: MobileNumberActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (val state = value as ResultState) {
            is LoadingState -> activity.showProgress()
            is SuccessState -> {
                activity.dismissProgress()
                val check = (state.data as BaseResponse<*>?)?.data as MobileCheck?
                activity.signUpStore.entity?.flowCode = check?.code
                when {
                    activity.isForgotPassword -> MobileVerificationActivity.start(activity, true, false)
                    check?.code == MobileCheck.SIGNUP ->
                        activity.startActivity(Intent(activity, SignUpActivity::class.java))
                    check?.code == MobileCheck.NORMAL_LOGIN && check.hasPassword == true ->
                        activity.startActivity(Intent(activity, LoginWithPasswordActivity::class.java))
                    else -> MobileVerificationActivity.start(activity, false, false)
                }
            }
            is ErrorState -> activity.handleError(state, true) { activity.showError(state.message) }
        }
    }
}
