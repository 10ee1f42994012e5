package app.wallet.transactions

/** Text helpers of the wallet rows. */
object StringUtils {

    /** The amount followed by the currency symbol, e.g. "40 X"; a missing part is left out. */
    fun formatAmount(amount: String?, symbol: String?): String =
        listOfNotNull(amount, symbol).joinToString(" ")
}
