/*
 * Collects the paging adapter's load states and switches the interests sheet between its loading,
 * error, empty and list panels. Each emission first settles the loading panel; an error then ends
 * the pass after showing its message, otherwise the source refresh state and item count choose
 * between the empty panel and the list. collectLatest cancels unfinished handling of an older
 * state.
 */
package app.interests

import android.view.View
import androidx.paging.LoadState
import `in`.converted.flyerz.R
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.collectLatest
import ui.ViewUtils

class PagingCollector(private val sheet: SelectInterestsDialog) {
    suspend fun run() {
        sheet.adapterViewModel.loadStateFlow
                .collectLatest { loadStates ->
                        val binding = sheet.binding
                        // Loading and error come from the combined refresh state, while the later
                        // checks read the source refresh state.
                        val isLoading = loadStates.refresh is LoadState.Loading
                        // Holds the panel to hide this pass: the error panel while loading,
                        // otherwise the loading panel.
                        val hiddenView: View
                        if (isLoading) {
                            val root = binding.loadingState.root
                            ViewUtils.show(root)
                            val noData = binding.emptyState.clNoData
                            ViewUtils.hide(noData)
                            val rv = binding.rvInterests
                            ViewUtils.hide(rv)
                            hiddenView = binding.errorState.clError
                        } else {
                            hiddenView = binding.loadingState.root
                        }
                        ViewUtils.hide(hiddenView)
                        val error = loadStates.refresh
                        if (error is LoadState.Error) {
                            val throwable = error.error
                            val errorMessage: String
                            // Connection and unknown-host failures get a fixed connection message;
                            // any other error shows its own message, or a generic unknown-error
                            // text when it has none.
                            if (throwable is ConnectException || throwable is UnknownHostException) {
                                errorMessage =
                                    sheet.getString(R.string.check_internet_connection)
                            } else {
                                var message = throwable.message
                                if (message == null) {
                                    message = sheet.getString(R.string.error_unknown)
                                }
                                errorMessage = message
                            }
                            val errorView = binding.errorState.clError
                            ViewUtils.show(errorView)
                            binding.errorState.tvErrorMessage.text = errorMessage
                            sheet.showError(errorMessage)
                            // Returning here leaves the empty and list panels as they were.
                            return@collectLatest
                        }
                        val source = loadStates.source
                        // Example: the source finished loading, append reports end of pagination
                        // and the adapter holds 0 items, so the empty panel is shown and the list
                        // step below is skipped.
                        if (source.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached) {
                            if (sheet.adapterViewModel.getItemCount() < 1) {
                                if (sheet.adapterViewModel.getItemCount() == 0) {
                                    val noData2 =
                                        binding.emptyState.clNoData
                                    ViewUtils.show(noData2)
                                }
                                return@collectLatest
                            }
                        }
                        // Once the source is idle with at least one item, the list is shown and
                        // the empty and error panels are hidden.
                        if (source.refresh is LoadState.NotLoading) {
                            if (sheet.adapterViewModel.getItemCount() > 0) {
                                val hideNoData2 =
                                    binding.emptyState.clNoData
                                ViewUtils.hide(hideNoData2)
                                val showRv =
                                    binding.rvInterests
                                ViewUtils.show(showRv)
                                val hideError =
                                    binding.errorState.clError
                                ViewUtils.hide(hideError)
                            }
                        }
                    }
    }
}
