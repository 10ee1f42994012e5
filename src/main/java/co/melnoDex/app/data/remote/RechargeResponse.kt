package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * All seven fields are nullable but have no defaults, so each must be passed; rechargeAmount is
 * text.
 */
data class RechargeResponse(
    @field:b_2("paymentIntent")
    var paymentIntent: String?,

    @field:b_2("ephemeralKey")
    var ephemeralKey: String?,

    @field:b_2("customer")
    var customer: String?,

    @field:b_2("publishableKey")
    var publishableKey: String?,

    @field:b_2("rechargeAmount")
    var rechargeAmount: String?,

    @field:b_2("paymentToken")
    var paymentToken: String?,

    @field:b_2("iFrame")
    var iFrame: String?,
)
