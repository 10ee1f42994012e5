/*
 * Handles the payment sheet's result on the payments screen. It records that a result arrived,
 * then either shows a cancel message or tracks a failure or success for the current user and shows
 * the payment result.
 */
package app.payments

import app.tracking.PaymentTracking
import co.melnoDex.app.ui.main.mywallet.payments.PaymentsActivity
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.PaymentSheetResultCallback
import `in`.converted.flyerz.R

class PaymentSheetCallback(val activity: PaymentsActivity) : PaymentSheetResultCallback {
    override fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        PaymentTracking.onResultReceived(activity)
        if (paymentSheetResult is PaymentSheetResult.Canceled) {
            activity.showError(activity.getString(R.string.payment_canceled))
        } else {
            val success: Boolean
            if (paymentSheetResult is PaymentSheetResult.Failed) {
                // Tracking runs only when there is a current user, but the result screen is shown
                // either way.
                activity.viewModel.repository.getCurrentUser()?.let {
                    PaymentTracking.onPaymentFailed(activity, it)
                }
                success = false
            } else {
                // Any other result type returns here without showing a result.
                if (paymentSheetResult !is PaymentSheetResult.Completed) {
                    return
                }
                activity.viewModel.repository.getCurrentUser()?.let {
                    PaymentTracking.onPaymentSucceeded(activity, it, activity.paymentAmount)
                }
                activity.viewModel.repository.getCurrentUser()?.let {
                    // A missing mobile number is sent as an empty string.
                    PaymentTracking.onMobileNumber(activity, it.user?.mobileNumber?.number ?: "")
                }
                PaymentTracking.onPaymentFinished(activity)
                success = true
            }
            activity.showPaymentResult(success)
        }
    }
}
