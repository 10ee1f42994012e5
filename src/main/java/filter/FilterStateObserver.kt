/*
 * Observer for the filter screen whose type chooses how each value is read. Type 0 treats it as a
 * CurrentBalance and fills the header totals for the selected filter. Any other type treats it as
 * a ResultState of the refund summary request: loading shows progress, success dismisses it and
 * opens RefundRequestActivity, and errors go to the activity's handleError with a retry that
 * issues the same fetch as FilterClickListener.
 */
package filter

import android.view.View
import android.widget.TextView
import app.cashback.viewmodel.FetchRefundSummaryAction
import app.cashback.viewmodel.UserDataViewModel
import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.CurrentBalance
import co.melnoDex.app.data.remote.RefundSummaryResponse
import co.melnoDex.app.ui.main.mywallet.filter.FilterTransactionActivity
import co.melnoDex.app.ui.main.mywallet.refundrequest.RefundRequestActivity
import `in`.converted.flyerz.R

class FilterStateObserver(
    private val activity: FilterTransactionActivity,
    private val type: Int
): (Any?) -> Unit{
    override fun invoke(value: Any?) {
        when(type){
            0 -> {
                val currentBalanceResponse =
                    value as CurrentBalance?

                if (currentBalanceResponse != null) {
                    // The header is changed only when a balance arrived and a filter is selected;
                    // otherwise the views are left as they are.
                    if (activity.filter != null) {
                        activity.binding.clHeader.visibility = View.VISIBLE
                        val txtCurrentBalance: TextView =
                            activity.binding.titleText as TextView
                        val priceCurrentBalance: TextView =
                            activity.binding.createAiText
                        val total: TextView =
                            activity.binding.tvTransactions as TextView
                        total.visibility = View.VISIBLE
                        val viewId = activity.filter?.id
                        // Filter ids: 5 blocked, 3 spent, 4 refunded, anything else added credit
                        when (viewId) {
                            // Totals read as amount, space, currency; spent gets a leading "- ",
                            // refund and added credit a leading "+ ", and blocked no sign.
                            5 -> {
                                txtCurrentBalance.setText(R.string.total_blocked)
                                priceCurrentBalance.text = currentBalanceResponse.totalBlockedBalance.toString() + " " + activity.currency
                            }
                            3 -> {
                                txtCurrentBalance.setText(R.string.total_spend)
                                priceCurrentBalance.text = "- " + currentBalanceResponse.totalSpend.toString() + " " + activity.currency
                            }
                            4 -> {
                                txtCurrentBalance.setText(R.string.total_refund)
                                priceCurrentBalance.text = "+ " + currentBalanceResponse.availableForRefund + " " + activity.currency
                            }
                            else -> {
                                txtCurrentBalance.setText(R.string.total_added_credit)
                                priceCurrentBalance.text = "+ " + currentBalanceResponse.totalCharged + " " + activity.currency
                                // Only the added-credit branch shows the subtitle view; the other
                                // branches leave its visibility unchanged.
                                val manualBalance =
                                    activity.binding.tvSubtitle as TextView
                                manualBalance.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
            else -> {
                // A null value or a state matching none of the three branches does nothing.
                val result = value as ResultState?
                when(result){
                    is LoadingState -> activity.showProgress()
                    is SuccessState -> {
                        // The refund screen opens only when the wrapped response data is non-null;
                        // the progress is dismissed either way.
                        activity.dismissProgress()
                        (result.data as BaseResponse<RefundSummaryResponse>).data?.let { data ->
                            RefundRequestActivity.start(activity, data)
                        }
                    }
                    is ErrorState -> activity.handleError(result, true){
                        // The retry rebuilds the request each time, so every retry is a fresh
                        // fetch into refundSummaryState.
                        val viewModel = activity.viewModel.value as UserDataViewModel
                        viewModel.launchRequest(FetchRefundSummaryAction(viewModel, null), viewModel.refundSummaryState)
                    }
                }
            }
        }
    }

}
