/*
 * Click handler for the filter screen, chosen by action: 0 closes the activity, and any other
 * value asks the activity's UserDataViewModel to fetch the refund summary into refundSummaryState.
 */
package filter

import android.view.View
import app.cashback.viewmodel.FetchRefundSummaryAction
import app.cashback.viewmodel.UserDataViewModel
import co.melnoDex.app.ui.main.mywallet.filter.FilterTransactionActivity

class FilterClickListener(
    private val activity: FilterTransactionActivity,
    private val action: Int
): View.OnClickListener{
    override fun onClick(view: View?) {
        when(action){
            0 -> activity.finish()
            else -> {
                val viewModel = activity.viewModel.value as UserDataViewModel
                viewModel.launchRequest(FetchRefundSummaryAction(viewModel, null), viewModel.refundSummaryState)
            }
        }
    }

}
