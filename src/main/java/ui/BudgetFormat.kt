package ui

import cg.BudgetLimits
import co.melnoDex.app.data.remote.CurrencyItem

/** A budget as the budget screens show it, e.g. "150 $". */
fun Int.formatBudget(currency: CurrencyItem?): String = "$this ${currency?.symbol.orEmpty()}".trim()

/** Smallest budget for an ad running [days] days: the daily minimum for each day, never under the total minimum. */
fun getMinBudget(days: Int, limits: BudgetLimits): Int =
    maxOf(limits.minDailyBudget() * days, limits.minTotalBudget())
