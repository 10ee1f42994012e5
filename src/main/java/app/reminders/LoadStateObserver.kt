/*
 * Maps Paging's combined load states and the current item count onto the view model's uiState:
 * refresh loading, error, or finished with items each set a matching state, and the CoroutineScope
 * argument is not used.
 */
package app.reminders

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.CoroutineScope

class LoadStateObserver(
    private val loadStates: CombinedLoadStates,
    private val viewModel: VideoTemplatesViewModel,
    private val itemCount: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val refresh = loadStates.refresh
        if (refresh is LoadState.Loading) {
            viewModel.uiState.value = VideoTemplatesUiState.Loading
        } else if (refresh is LoadState.Error) {
            val message: String =
                refresh.error.message
                    ?: ""
            viewModel.uiState.value = VideoTemplatesUiState.Error(message)
        } else if (refresh is LoadState.NotLoading) {
            if (itemCount > 0) {
                viewModel.uiState.value = VideoTemplatesUiState.Content
            } else {
                // With zero items, Empty is set only once append reports end of pagination; until
                // then the UI state is left as it was.
                if (!loadStates.append.endOfPaginationReached) {
                    return
                }
                viewModel.uiState.value = VideoTemplatesUiState.Empty
            }
        } else {
            return
        }
    }
}
