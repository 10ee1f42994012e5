/*
 * Maps the paging refresh state onto the view model's uiState. Loading and Error pass straight
 * through; the error text is empty when the throwable has no message. Once loaded, any items
 * (pageIndex > 0) give Paged. No items, with the append end reached, give Empty. Otherwise the
 * state is left as it was.
 */
package app.fenletec

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class LoadStateHandler(
    private val loadStates: CombinedLoadStates,
    private val viewModel: MyFenleTecViewModel,
    private val pageIndex: Int,
) {
    operator fun invoke() {
        when (val state = loadStates.refresh) {
            LoadState.Loading -> viewModel.uiState.value = LoadingUiState
            is LoadState.Error -> viewModel.uiState.value = ErrorUiState(state.error.message.orEmpty())
            is LoadState.NotLoading ->
                when {
                    pageIndex > 0 -> viewModel.uiState.value = StaticUiState.Paged
                    // Example: a finished refresh with 0 items but more pages to append hits
                    // neither branch, so no empty screen is shown yet.
                    loadStates.append.endOfPaginationReached -> viewModel.uiState.value = StaticUiState.Empty
                    else -> {}
                }
        }
    }
}
