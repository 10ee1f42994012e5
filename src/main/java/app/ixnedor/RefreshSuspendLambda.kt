/*
 * Turns each paging load state of the list into a TemplatesUiState on the view model, which the
 * fragment then renders.
 */
package app.ixnedor

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

// Maps the adapter's refresh load state to the screen state.
suspend fun refreshState(
    loadStates: CombinedLoadStates,
    viewModel: IxneDorViewModel,
    itemCount: Int
) {
    when (val refresh = loadStates.refresh) {
        is LoadState.Error -> {
            viewModel.uiState.value = TemplatesUiState.ErrorMessage(refresh.error.message.orEmpty())
        }
        is LoadState.Loading -> {
            viewModel.uiState.value = TemplatesUiState.Loading
        }
        is LoadState.NotLoading -> {
            // When refresh is idle, any items give Appended, no items with the end reached give
            // Empty, and no items otherwise leave the state as it was.
            when {
                itemCount > 0 -> {
                    viewModel.uiState.value = TemplatesUiState.Appended
                }
                loadStates.append.endOfPaginationReached -> {
                    viewModel.uiState.value = TemplatesUiState.Empty
                }
            }
        }
    }
}
