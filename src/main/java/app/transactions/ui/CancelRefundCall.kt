/*
 * Sends a cancel-refund request for id through the view model's repository; toInt throws
 * NumberFormatException when id is not numeric.
 */
package app.transactions.ui

import co.melnoDex.app.data.remote.CancelRefundRequest

class CancelRefundCall(private val viewModel: TransactionsViewModel, private val id: String) {
    internal suspend fun call(): Any? {
        val request = CancelRefundRequest(id.toInt())
        return viewModel.repository.apiCalls.cancelRefund(request)
    }
}
