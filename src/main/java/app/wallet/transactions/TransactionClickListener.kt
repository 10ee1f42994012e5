package app.wallet.transactions

import android.view.View
import co.melnoDex.app.data.remote.TransactionItem

/**
 * action picks which of the adapter's callbacks a click runs.
 */
class TransactionClickListener(
    private val listener: WalletTransactionAdapter,
    private val transaction: TransactionItem,
    private val action: Int
) : View.OnClickListener {

    // Action 0 hands over the refund id, any other action the whole transaction
    override fun onClick(view: View?) {
        when (action) {
            // A transaction with no refund sends an empty id.
            0 -> listener.onCancelClick.invoke(transaction.refund?.id.orEmpty())
            else -> listener.onRowClick.invoke(transaction)
        }
    }

}
