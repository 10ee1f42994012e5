package app.transactions.ui

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.data.wallet.WalletPagingSource
import co.melnoDex.app.data.local.entities.WalletFilter
import co.melnoDex.app.data.remote.TransactionItem

/**
 * The transactions fragment's pager source: WalletPagingSource's pages for the filter, compact when [isFilterApplied]
 * (the fragment's flag) is set; a failed load also goes to onLoadFailed.
 */
class TransactionPagingSource(
    repository: TransactionRepository,
    filter: WalletFilter?,
    isFilterApplied: Boolean,
    private val onLoadFailed: (Throwable) -> Unit
) : PagingSource<Int, TransactionItem>() {
    private val source = WalletPagingSource(repository.apiCalls, filter, isFilterApplied) {}

    override fun getRefreshKey(state: PagingState<Int, TransactionItem>): Int? = 0

    @Suppress("UNCHECKED_CAST")
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionItem> =
        (source.load(params) as LoadResult<Int, TransactionItem>).also { if (it is LoadResult.Error) onLoadFailed(it.throwable) }
}
