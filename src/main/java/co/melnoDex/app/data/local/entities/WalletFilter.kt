/*
 * Defines the fixed set of wallet filters, each pairing a direction string and an optional list of
 * transaction type ids with a drawable and a string resource. getFilterList builds a new list on
 * every call, so changing one returned list does not affect later calls.
 */
package co.melnoDex.app.data.local.entities

import `in`.converted.flyerz.R

import java.util.ArrayList

data class WalletFilter(
    val id: Int,
    val transaction: String?,
    val transactionType: ArrayList<String>?,
    val icon: Int,
    val name: Int
) {
    /**
     * List order is added, spent, blocked, refund (ids 2, 3, 5, 4), so a filter's position in the
     * list is not its id.
     */
    companion object {
        const val ADDED_BALANCE_ID = 2
        const val SPENT_BALANCE_ID = 3
        const val BLOCKED_BALANCE_ID = 5
        const val REFUND_BALANCE_ID = 4
        fun getFilterList(): ArrayList<WalletFilter> {
            return arrayListOf<WalletFilter>().apply {
                // The added filter sets only the direction "in" and leaves the type list null.
                add(
                    WalletFilter(
                        ADDED_BALANCE_ID,
                        "in",
                        null,
                        R.drawable.ic_wallet_added,
                        R.string.w_added_balance
                    )
                )
                // The spent filter uses direction "out" with four type ids, stored as strings in
                // the order 2, 1, 3, 5.
                add(
                    WalletFilter(
                        SPENT_BALANCE_ID, "out",
                        arrayListOf<String>().apply {//TransactionTypeID
                            add("2")
                            add("1")
                            add("3")
                            add("5")
                        },
                        R.drawable.ic_wallet_spent,
                        R.string.w_spent_balance
                    )
                )
                // The blocked filter also uses "out", but with the single type 8, so the direction
                // alone does not tell it apart from spent.
                add(
                    WalletFilter(
                        BLOCKED_BALANCE_ID,
                        "out",
                        arrayListOf<String>().apply {//TransactionTypeID
                            add("8")
                        },
                        R.drawable.ic_wallet_blocked,
                        R.string.w_blocked_balance
                    )
                )
                // The refund filter leaves the direction null and carries only type 6; it is the
                // only one of the four with no direction.
                add(
                    WalletFilter(
                        REFUND_BALANCE_ID,
                        null,
                        arrayListOf<String>().apply {//TransactionTypeID
                            add("6")
                        },
                        R.drawable.ic_wallet_refunded,
                        R.string.wallet_refunded
                    )
                )
            }
        }
    }
}
