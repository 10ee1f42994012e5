package co.melnoDex.app.data.remote

import json.JsonName

/**
 * Holds the single wire key "promoCode", which defaults to null.
 */
data class PromoCodeRequest(

    @JsonName("promoCode")
    var promoCode:   String? = null

)
