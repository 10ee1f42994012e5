/*
 * Feeds each PagingData from the view model's pagingFlow into the activity's adapter, bound to the
 * activity lifecycle. Emissions that arrive while the adapter is null are dropped, and the view
 * model must be a RejectedAdsViewModel.
 */
package fd

import co.melnoDex.app.ui.main.myAds.rejectedAds.RejectedAdsActivity
import kotlinx.coroutines.flow.collectLatest

class PagingFlowCollector(private val activity: RejectedAdsActivity) {
    suspend fun collectPaging() {
        val pagingFlow = (activity.viewModel.value as RejectedAdsViewModel).pagingFlow
        pagingFlow.collectLatest { pagingData ->
            val adapter = activity.adapter
            if (adapter != null) {
                val lifecycle = activity.lifecycle
                adapter.submitData(lifecycle, pagingData)
            }
        }
    }
}
