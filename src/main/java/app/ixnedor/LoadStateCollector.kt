/*
 * Takes each load state from the fragment's adapter, captures the adapter's item count at that
 * moment, and runs refreshState with them in the view model's scope.
 */
package app.ixnedor

import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.launch

class LoadStateCollector(private val fragment: IxneDorFragment) {

    suspend fun emit(receivedLoadStates: CombinedLoadStates) {
        val viewModel = fragment.getViewModel() as IxneDorViewModel
        val itemCount = fragment.adapter.itemCount
        viewModel.viewModelScope.launch {
            refreshState(receivedLoadStates, viewModel, itemCount)
        }
    }
}
