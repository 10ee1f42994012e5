/*
 * Handles each combined Paging load state by reading the adapter's item count and launching
 * LoadStateHandler in the view model's scope with that state, the view model and the count.
 */
package app.fenletec

import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.launch

class CollectLoadStateLambda(
    private val fragment: MyFenleTecFragment,
) : suspend (CombinedLoadStates) -> Unit {

    override suspend fun invoke(loadState: CombinedLoadStates) {
        val viewModel = fragment.getViewModel() as MyFenleTecViewModel
        val adapterProvider = fragment.adapterProvider

        // The count is read before the launch, so the handler gets the size at the moment this
        // state arrived.
        val currentListSize = adapterProvider.itemCount

        viewModel.viewModelScope.launch {
            LoadStateHandler(loadState, viewModel, currentListSize)()
        }
    }
}
