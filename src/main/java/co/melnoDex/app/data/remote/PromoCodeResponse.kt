package co.melnoDex.app.data.remote

import json.JsonName

/**
 * Amount arrives as text, not a number, and the currency is a nested object.
 */
data class PromoCodeResponse(

    @JsonName("amount")
    var amount: String? = null,

    @JsonName("currency")
    var currency: CurrencyItem? = null
)
