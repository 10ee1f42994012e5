/*
 * Maps the list's refresh load state onto the view model's uiState: loading, the error's message,
 * or an empty-state value once loading stops.
 */
package app.leads

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.CoroutineScope

class LoadStateLambda(
    private val loadStates: CombinedLoadStates,
    private val viewModel: LeadsViewModel,
    private val itemCount: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val state = loadStates.refresh) {
            is LoadState.Loading -> {
                viewModel.uiState.value = UiState.LoadingState
            }

            is LoadState.Error -> {
                // A null message becomes empty text.
                viewModel.uiState.value = UiState.ContentBinding(state.error.message.orEmpty())
            }

            is LoadState.NotLoading -> {
                // Any items set DOWNLOAD; with no items NO_DATA is set only once append has
                // reached the end, and otherwise uiState is left unchanged.
                when {
                    itemCount > 0 -> viewModel.uiState.value = UiState.EmptyState.DOWNLOAD
                    loadStates.append.endOfPaginationReached -> viewModel.uiState.value = UiState.EmptyState.NO_DATA
                }
            }
        }
    }
}
