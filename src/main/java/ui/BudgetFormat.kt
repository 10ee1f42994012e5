package ui

import cg.BudgetLimits
import co.melnoDex.app.data.remote.CurrencyItem
import java.text.NumberFormat
import java.util.Locale

/** A whole number with grouping, e.g. 1500 -> "1,500". */
fun formatNumber(number: Int): String = NumberFormat.getNumberInstance(Locale.ENGLISH).format(number)

/** An amount followed by the currency symbol, e.g. "1,500 EGP"; no symbol without a currency. */
fun Int.formatPrice(currency: CurrencyItem?): String =
    listOfNotNull(formatNumber(this), currency?.symbol).joinToString(" ")

@JvmName("formatPriceOf")
fun formatPrice(amount: Int, currency: CurrencyItem?): String = amount.formatPrice(currency)

fun Int.formatBudget(currency: CurrencyItem?): String = formatPrice(currency)

/** The smallest total budget of an ad running [days] days: the daily minimum for each day, and at least the total minimum. */
fun minBudgetForDuration(days: Int, limits: BudgetLimits): Int =
    maxOf(limits.minTotalBudget(), limits.minDailyBudget() * days)

/** The smallest campaign (total) budget for [days] days. */
fun campaignMinBudget(days: Int, limits: BudgetLimits): Int = minBudgetForDuration(days, limits)

fun getMinBudget(days: Int, limits: BudgetLimits): Int = minBudgetForDuration(days, limits)

/** A day count as shown on the duration indicator, e.g. 30 -> "30". */
fun Int.formatDays(): String = formatNumber(this)

/** The smallest budget allowed for this many days. */
fun Int.computeBudgetRange(limits: BudgetLimits): Int = minBudgetForDuration(this, limits)
