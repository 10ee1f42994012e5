/*
 * Gson model of a promo code result: an amount held as a string plus a nested CurrencyItem.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class PromoCodeResponse(

    @SerializedName("amount")
    var amount: String? = null,

    @SerializedName("currency")
    var currency: CurrencyItem? = null
)
