/*
 * Forwards the refund request to the repository's getRefund call and returns its untyped result.
 */
package app.transactions.ui

import co.melnoDex.app.data.remote.RefundRequest

class GetRefundCall(private val viewModel: TransactionsViewModel, private val request: RefundRequest) {
    internal suspend fun call(): Any? {
        return viewModel.repository.apiCalls.getRefund(request)
    }
}
