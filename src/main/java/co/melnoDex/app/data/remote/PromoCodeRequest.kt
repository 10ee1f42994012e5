/*
 * Request body that sends one promo code under the JSON key promoCode.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class PromoCodeRequest(

    @SerializedName("promoCode")
    var promoCode:   String? = null

)
