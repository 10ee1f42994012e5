package app.transactions.ui

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.melnoDex.app.data.local.entities.WalletFilter
import co.melnoDex.app.data.remote.TransactionItem
import java.io.IOException
import retrofit2.HttpException

/**
 * Wallet transactions by item offset, 20 a page (the endpoint's limit). The filter's type list and
 * direction are sent only while a filter is applied; every failure also goes to onLoadFailed.
 */
class TransactionPagingSource(
    private val repository: TransactionRepository,
    private val filter: WalletFilter?,
    private val isFilterApplied: Boolean,
    private val onLoadFailed: (Throwable) -> Unit
) : PagingSource<Int, TransactionItem>() {

    override fun getRefreshKey(state: PagingState<Int, TransactionItem>): Int? = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionItem> = try {
        val offset = params.key ?: 0
        val response = repository.apiCalls.getWalletTransactions(
            offset,
            if (isFilterApplied) filter?.transactionType?.let { ArrayList<String?>(it) } else null,
            if (isFilterApplied) filter?.transaction else null
        )
        if (!response.isSuccessful) throw HttpException(response)
        val items = response.body()?.data?.transactions ?: arrayListOf()
        LoadResult.Page(
            data = items,
            prevKey = null,
            nextKey = if (items.size >= PAGE_SIZE) offset + items.size else null
        )
    } catch (e: IOException) {
        onLoadFailed(e)
        LoadResult.Error(e)
    } catch (e: HttpException) {
        onLoadFailed(e)
        LoadResult.Error(e)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
