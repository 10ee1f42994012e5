package app.reminders

import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.launch

internal class LoadStateCollector(private val fragment: VideoTemplatesFragment) :
    suspend (CombinedLoadStates) -> Unit {
    override suspend fun invoke(loadState: CombinedLoadStates) {
        val viewModel = fragment.viewModel
        val adapter = fragment.adapter
        // The item count is read when the state arrives, before the launch.
        val itemCount = adapter.itemCount
        // Work runs in viewModelScope, so collectLatest cancelling this handler on the next state
        // does not cancel it.
        viewModel.viewModelScope.launch {
            observeLoadState(loadState, viewModel, itemCount)
        }
    }

}
