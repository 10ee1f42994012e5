/*
 * When invoked, hides progress and shows the ErrorState message on the payments screen; with flag
 * 0 and a retryable error, it also sets a retry that recreates the activity.
 */
package app.payments

import state.ErrorState
import state.ErrorType
import state.ResultState
import co.melnoDex.app.ui.main.mywallet.payments.PaymentsActivity

class ErrorRetryAction(val activity: PaymentsActivity, val state: ResultState, val flag: Int) : () -> Unit {
    override fun invoke() {
        handleError()
    }

    fun handleError() {
        when (flag) {
            0 -> {
                activity.dismissProgress()
                // state must be an ErrorState, or the cast throws.
                val error = state as ErrorState
                activity.showError(error.message)
                if (error.type == ErrorType.RETRYABLE) {
                    activity.setRetryAction { activity.recreate() }
                }
            }
            else -> {
                activity.dismissProgress()
                activity.showError((state as ErrorState).message)
            }
        }
    }
}
