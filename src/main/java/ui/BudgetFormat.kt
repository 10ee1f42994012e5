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

/** The smallest budget allowed for this many days on the Snapchat budget screen. */
fun Int.computeBudgetRange(limits: BudgetLimits): Int = minimumBudget(this, limits)

/** The smallest total budget of a Snapchat ad running [days] days: its daily minimum for each day, and at least its total minimum. */
fun minimumBudget(days: Int, limits: BudgetLimits): Int =
    limits.validations?.createSnapchatAd.let { maxOf(it?.minBudget ?: 0, (it?.perDay ?: 0) * days) }
