/*
 * Collects each Paging load state and passes it, along with the adapter's current item count, to a
 * LoadStateObserver that runs in the view model's scope.
 */
package app.reminders

import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.launch

internal class LoadStateCollector(private val fragment: VideoTemplatesFragment) :
    suspend (CombinedLoadStates) -> Unit {
    override suspend fun invoke(loadState: CombinedLoadStates) {
        val viewModel = fragment.templatesViewModel
        val adapter = fragment.adapter
        val itemCount = adapter.itemCount
        // The observer runs in viewModelScope, so collectLatest cancelling this call does not
        // cancel work that has already been launched.
        viewModel.viewModelScope.launch {
            LoadStateObserver(loadState, viewModel, itemCount)(this)
        }
    }

}
