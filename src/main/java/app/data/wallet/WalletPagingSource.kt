/*
 * Wraps the user wallet endpoints as a Paging 3 source whose integer key is a row offset starting
 * at 0. Each load picks the blocked-amount call or the filtered transaction call, unwraps the
 * response body into a row list and turns it into a page or an error. The first page also passes
 * the current balance to the callback given at construction.
 */
package app.data.wallet

import co.melnoDex.app.data.local.entities.WalletFilter
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.CurrentBalance
import co.melnoDex.app.data.remote.WalletResponse
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import java.io.IOException
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import retrofit2.HttpException
import retrofit2.Response

/**
 * Loads one page of wallet transactions at a time, sending the active [filter] up to the server.
 * When [compact] is set and the page has more than five rows, only the first five are emitted.
 */
class WalletPagingSource(
    private val apiCalls: UserApiCalls,
    private val filter: WalletFilter?,
    private val compact: Boolean,
    private val onGettingCurrentBalance: (CurrentBalance?) -> Unit
) : PagingSource<Int, Any>() {

    /**
     * A refresh always restarts from offset 0, whatever position the list was showing, so the
     * first page and the balance callback run again.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return 0
    }

    override suspend fun load(params: LoadParams<Int>) = run {
        // A null key means the initial load, so it starts at offset 0.
        val page = params.key ?: 0
        try {
            // If the filter's type list contains the string "8", the blocked-amount call is used
            // and the filter's other fields are not sent.
            val response: Response<*> =
                    if (filter?.transactionType?.contains(8.toString()) == true) {
                        apiCalls.getBlockedAmount(page)
                    } else {
                        apiCalls.getWalletTransactions(
                            page,
                            filter?.transactionType as ArrayList<String?>?,
                            filter?.transaction
                        )
                    }
            // A missing body, data or transaction list each give an empty row list rather than an
            // exception.
            val baseResponse = response.body() as BaseResponse<*>?
            val payload = baseResponse?.data as WalletResponse?
            val items =
                    payload?.transactions as List<Any>?
                            ?: listOf()

            // No body but an error body: report the failure instead of a page
            if (response.body() == null && response.errorBody() != null) {
                // On 401 the error body text becomes the exception message, so the caller sees the
                // server's text rather than an HttpException.
                if (response.code() == 401) {
                    LoadResult.Error<Int, Any>(Exception(response.errorBody()?.string()))
                } else {
                    LoadResult.Error<Int, Any>(HttpException(response))
                }
            } else {
                // The balance is only reported for offset 0, so later pages do not call the
                // callback again.
                if (page == 0) {
                    onGettingCurrentBalance(payload?.currentBalance)
                }

                // Only the emitted rows are cut to five; the full list size still decides the next
                // key below.
                val data: List<Any> = if (compact && items.size > 5) items.subList(0, 5) else items

                // The previous key is always null, so paging only moves forward. The next key
                // advances by the row count: a full page of 20 rows at offset 0 gives 20, and a
                // page with fewer than 20 rows, or compact mode, ends paging.
                LoadResult.Page(
                    data,
                    null,
                    if (items.isNotEmpty() && items.size >= 20 && !compact) {
                        page + items.size
                    } else {
                        null
                    }
                )
            }
        } catch (io: IOException) {
            // Network failures become an error result, so the paging UI can show a retry rather
            // than crash.
            LoadResult.Error<Int, Any>(io)
        } catch (ae: HttpException) {
            LoadResult.Error<Int, Any>(ae)
        }
    }
}
