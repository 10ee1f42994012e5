package ui

import co.melnoDex.app.data.remote.CurrencyItem

/** A statistic as the details grid shows it: whole values without decimals, others with two. */
fun Double.toDisplayString(): String = if (this % 1.0 == 0.0) toLong().toString() else formatAmount()

/** Numeric text is shown like a number; any other text as it is. */
fun String.toDisplayString(): String = toDoubleOrNull()?.toDisplayString() ?: this

/** The whole part, as the ad rows show spend and eCPM. */
fun Double.toInteger2(): Int = toInt()

/** The amount and the currency symbol, e.g. 150 and "$" give "150 $"; no currency gives the amount alone. */
fun Int.toMoney(currency: CurrencyItem?): String = currency?.symbol?.let { "$this $it" } ?: toString()
