/*
 * Gson model of a payment method with a status, a numeric code and a nested Identifier; every
 * field is nullable and mutable.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class PaymentItem(
    @SerializedName("id")
    var id: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("paymentTypeName")
    var paymentTypeName: String?,
    @SerializedName("logo")
    var logo: String?,
    @SerializedName("status")
    var status: PixelStatus?,
    @SerializedName("code")
    var code: Int?,
    @SerializedName("identifier")
    var identifier: Identifier?,
) {
    /**
     * Returns null when identifier is null, otherwise that identifier's id.
     */
    fun getIdentifierId(): String? {
        return identifier?.id
    }

    /**
     * One string constant per payment type; these are strings, unlike the Int code field.
     */
    companion object {
        const val AMAN = "8"
        const val FAWRY = "1"
        const val STRIPE_CARD = "2"
        const val VODAFONE = "3"
        const val ETISALAT = "4"
        const val ORANGE = "5"
        const val PAYMOB_CARD = "6"
        const val EBANKS_CARD = "7"
        const val PAYMOB_CARD_KSA = "10"
    }
}
