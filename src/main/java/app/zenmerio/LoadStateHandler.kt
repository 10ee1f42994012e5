/*
 * Maps the Paging refresh state and the current item count onto the view model's uiState as
 * loading, content, empty or error.
 */
package app.zenmerio

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class LoadStateHandler(
    private val snapshot: CombinedLoadStates,
    private val viewModel: TransactionsViewModel,
    private val itemCount: Int
) {

    fun handle() {
        when (val refresh = snapshot.refresh) {

            is LoadState.Loading -> {
                viewModel.uiState.value = LoadingState
            }

            is LoadState.NotLoading -> {
                // Any items means content; with zero items EMPTY is set only once append reports
                // end of pagination, otherwise uiState keeps its previous value.
                when {
                    itemCount > 0 -> {
                        viewModel.uiState.value = EmptyState.CONTENT
                    }
                    snapshot.append.endOfPaginationReached -> {
                        viewModel.uiState.value = EmptyState.EMPTY
                    }
                }
            }

            is LoadState.Error -> {
                viewModel.uiState.value = ErrorState(
                    refresh.error.message.orEmpty()
                )
            }
        }
    }
}
