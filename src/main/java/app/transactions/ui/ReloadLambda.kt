/*
 * Wraps one of several fragment actions as a no-argument function chosen by an integer kind, so it
 * can be passed where a plain callback is expected.
 */
package app.transactions.ui

import app.wallet.transactions.WalletTransactionAdapter

// Kind 0 builds the adapter; the other kinds refresh or reload and return Unit.
internal class ReloadLambda(
    private val fragment: TransactionsFragment,
    private val kind: Int,
) : () -> Any {
    override operator fun invoke(): Any {
        return when (kind) {
            0 -> {
                // The adapter gets two TransactionsLambda callbacks, kind 0 first and kind 1
                // second.
                WalletTransactionAdapter(TransactionsLambda(fragment, 0), TransactionsLambda(fragment, 1))
            }

            1 -> {
                fragment.adapter.refresh()
                Unit
            }

            2 -> {
                fragment.adapter.refresh()
                Unit
            }

            else -> {
                // Any kind other than 0, 1 or 2 lands here, including negatives.
                // TransactionsLambda passes 3 to retry after an error.
                fragment.loadData()
                Unit
            }
        }
    }
}
