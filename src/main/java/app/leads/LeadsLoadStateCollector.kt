/*
 * Forwards each paging load-state change to the view model, together with the adapter's item count
 * at that moment.
 */
package app.leads

import androidx.paging.CombinedLoadStates
import co.melnoDex.app.ui.details.facebookdetails.leadsForms.LeadsFormsActivity

class LeadsLoadStateCollector(private val activity: LeadsFormsActivity) : suspend (CombinedLoadStates) -> Unit {
    override suspend fun invoke(loadState: CombinedLoadStates) {
        val viewModel = activity.viewModel
        val itemCount = activity.adapter.itemCount
        viewModel.onLoadStateChanged(loadState, itemCount)
    }
}
