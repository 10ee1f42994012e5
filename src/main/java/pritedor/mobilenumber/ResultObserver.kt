package pritedor.mobilenumber

import android.content.Intent
import app.otp.OtpVerificationFragment
import co.melnoDex.app.ui.main.MainActivity
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState

/**
 * Follows the registration sent after the new number's code: the signed-up user goes to the main
 * screen, which then offers the invitation code.
 */
class ResultObserver(private val fragment: OtpVerificationFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (val state = value as ResultState) {
            is LoadingState -> fragment.showProgress()
            is SuccessState -> {
                fragment.dismissProgress()
                val activity = fragment.requireActivity()
                activity.startActivity(
                    Intent(activity, MainActivity::class.java)
                        .putExtra("EXTRA_FROM_SIGNUP", true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            }
            is ErrorState -> fragment.handleError(state) { fragment.showError(state.message) }
        }
    }
}
