package app.data.wallet

import co.melnoDex.app.data.local.entities.WalletFilter
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.CurrentBalance
import co.melnoDex.app.data.remote.WalletResponse
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import java.io.IOException
import m7.a4_2
import m7.u3_2
import m7.v3_2
import m7.w3_2
import m7.z3_2
import t00.s_2
import t00.v0_2

/**
 * Loads one page of wallet transactions at a time, sending the active [filter] up to the server.
 * When [compact] is set and the page has more than five rows, only the first five are emitted.
 */
class WalletPagingSource(
    private val apiCalls: UserApiCalls,
    private val filter: WalletFilter?,
    private val compact: Boolean,
    private val onGettingCurrentBalance: (CurrentBalance?) -> Unit
) : z3_2<Int, Any>() {

    /**
     * Always yields key 0, the same key a load with no key starts from.
     */
    override fun a(state: a4_2<Int, Any>): Int? {
        return 0
    }

    override suspend fun c(params: u3_2<Int>) = run {
        // A missing key means the first load, starting at offset 0.
        val page = params.a() ?: 0
        try {
            val response: v0_2<*> =
                    if (filter?.transactionType?.contains(8.toString()) == true) {
                        apiCalls.getBlockedAmount(page)
                    } else {
                        apiCalls.getWalletTransactions(
                            page,
                            filter?.transactionType,
                            filter?.transaction
                        )
                    }
            val baseResponse = response.b as BaseResponse<*>?
            val payload = baseResponse?.data as WalletResponse?
            val items =
                    payload?.transactions as List<Any>?
                            ?: listOf()

            // No body but an error body: report the failure instead of a page
            if (response.b == null && response.c != null) {
                // A 401 is reported with the error body's text; any other error wraps the whole
                // response.
                if (response.a.d == 401) {
                    v3_2<Int, Any>(Exception(response.c.toString()))
                } else {
                    v3_2<Int, Any>(s_2(response))
                }
            } else {
                // Only the first page reports the balance, so later pages never repeat the
                // callback.
                if (page == 0) {
                    onGettingCurrentBalance(payload?.currentBalance)
                }

                // Compact mode with 12 rows emits rows 0 to 4.
                val data: List<Any> = if (compact && items.size > 5) items.subList(0, 5) else items

                // The next key advances by rows received: key 20 with 20 rows gives 40. Fewer than
                // 20 rows, or compact mode, ends paging.
                w3_2(
                    data,
                    if (page == 0) null else page,
                    if (items.isNotEmpty() && items.size >= 20 && !compact) {
                        page + items.size
                    } else {
                        null
                    }
                )
            }
        } catch (io: IOException) {
            v3_2<Int, Any>(io)
        } catch (ae: s_2) {
            v3_2<Int, Any>(ae)
        }
    }
}
