/*
 * Handles results from activities that the payments screen launches, and its pull-to-refresh.
 * requestCode selects the branch. With 1, the code reads a payment status from the returned
 * extras, tracks it, and shows success for 2 or failure for 3. With any other code, the activity
 * closes when status 1 comes back. A refresh stops the spinner and asks the view model to fetch
 * the payments again.
 */
package app.payments

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.tracking.PaymentTracking
import co.melnoDex.app.ui.main.mywallet.payments.PaymentsActivity

class PaymentsCallback(
    val activity: PaymentsActivity,
    val requestCode: Int
) : ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {

    override fun onActivityResult(result: ActivityResult) {
        when (requestCode) {
            1 -> {
                // Only RESULT_OK is handled here; any other result code does nothing.
                if (result.resultCode == Activity.RESULT_OK) {
                    PaymentTracking.onResultReceived(activity)
                    // Missing data or extras give null, and a missing key gives -1; neither
                    // matches 2 or 3, so nothing is tracked or shown.
                    val paymentStatus = result.data?.extras?.getInt("EXTRA_PAYMENT_STATUS", -1)
                    if (paymentStatus == 2) {
                        activity.viewModel.repository.getCurrentUser()?.let {
                            PaymentTracking.onPaymentSucceeded(activity, it, activity.paymentAmount)
                        }
                        activity.viewModel.repository.getCurrentUser()?.let {
                            PaymentTracking.onMobileNumber(activity, it.user?.mobileNumber?.number ?: "")
                        }
                        PaymentTracking.onPaymentFinished(activity)
                        activity.showPaymentResult(true)
                    } else if (paymentStatus == 3) {
                        activity.viewModel.repository.getCurrentUser()?.let {
                            PaymentTracking.onPaymentFailed(activity, it)
                        }
                        activity.showPaymentResult(false)
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val extras = result.data?.extras
                    if (extras != null && extras.getInt("EXTRA_PAYMENT_STATUS", -1) == 1) {
                        activity.finish()
                    }
                }
            }
        }
    }


    override fun onRefresh() {
        // The spinner is cleared at once rather than when the fetch ends.
        activity.binding.swipeToRefresh.isRefreshing = false
        activity.viewModel.fetchPayments()
    }
}
