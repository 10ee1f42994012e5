/*
 * Pairs an optional minimum budget amount with its optional currency.
 */
package co.melnoDex.app.data.remote

data class MinimumBudget(
        val amount: Int?,
        val currency: CurrencyItem?
)
