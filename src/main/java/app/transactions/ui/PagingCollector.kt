package app.transactions.ui

import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest
import ui.ViewUtils
import `in`.converted.flyerz.R
import java.net.ConnectException
import java.net.UnknownHostException

internal class PagingCollector(private val fragment: TransactionsFragment) {
    suspend fun collect() {
        fragment.adapter.pagingFlow.collectLatest { loadState ->
            val binding = fragment.binding
            // The loading view is shown only while refreshing. Every other state hides it.
            when (loadState.refresh) {
                is LoadState.Loading -> {
                    ViewUtils.show(viewGroup = binding.rvPermissions.root)
                    ViewUtils.hide(viewGroup = binding.tvPermissions.clNoData)
                    ViewUtils.hide(viewGroup = binding.rvTransactions)
                    ViewUtils.hide(viewGroup = binding.fbBtn.clError)
                }
                else -> {
                    ViewUtils.hide(viewGroup = binding.rvPermissions.root)
                }
            }
            // An error shows the error view but leaves the list and empty views as they were.
            when (val refresh = loadState.refresh) {
                is LoadState.Error -> {
                    ViewUtils.show(viewGroup = binding.fbBtn.clError)
                    binding.fbBtn.subtitleView.text =
                        if (refresh.error is ConnectException || refresh.error is UnknownHostException) {
                            fragment.getString(R.string.check_internet_connection)
                        } else {
                            fragment.getString(R.string.error_unknown)
                        }
                }
                else -> {
                    // The empty state needs three things: the source refresh finished, no more
                    // pages to append, and no items.
                    if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && fragment.adapter.itemCount < 1) {
                        if (fragment.adapter.itemCount == 0) {
                            ViewUtils.show(viewGroup = binding.tvPermissions.clNoData)
                            ViewUtils.show(viewGroup = binding.rvTransactions)
                        }
                    } else if (loadState.source.refresh is LoadState.NotLoading && fragment.adapter.itemCount > 0) {
                        ViewUtils.hide(viewGroup = binding.tvPermissions.clNoData)
                        ViewUtils.show(viewGroup = binding.rvTransactions)
                        ViewUtils.hide(viewGroup = binding.fbBtn.clError)
                        // This fires with true on every refresh that yields items, not only the
                        // first.
                        fragment.onItemClick?.invoke(true)
                    }
                }
            }
            when (loadState.refresh) {
                is LoadState.Loading -> {
                    // Every new refresh starts the list scrolled back to the top.
                    binding.rvTransactions.scrollToPosition(0)
                }
                else -> {}
            }
        }
    }
}
