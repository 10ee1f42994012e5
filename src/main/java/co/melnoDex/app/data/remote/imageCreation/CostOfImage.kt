package co.melnoDex.app.data.remote.imageCreation

import yp.b_2

/**
 * Every field defaults to null, so callers must null-check amount and currency.
 */
data class CostOfImage(@b_2("amount") val amount: Double? = null,
                       @b_2("currency") val currency: Currency? = null)
