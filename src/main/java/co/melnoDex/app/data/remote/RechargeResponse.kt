/*
 * Carries the values a recharge request returns, decoded by Gson with each JSON key bound to its
 * field.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Each field is a nullable var with no default, so every value needs a null check; rechargeAmount
 * arrives as a String, not a number.
 */
data class RechargeResponse(
    @field:SerializedName("paymentIntent")
    var paymentIntent: String?,

    @field:SerializedName("ephemeralKey")
    var ephemeralKey: String?,

    @field:SerializedName("customer")
    var customer: String?,

    @field:SerializedName("publishableKey")
    var publishableKey: String?,

    @field:SerializedName("rechargeAmount")
    var rechargeAmount: String?,

    @field:SerializedName("paymentToken")
    var paymentToken: String?,

    @field:SerializedName("iFrame")
    var iFrame: String?,
)
