/*
 * Gson-mapped record of one wallet payment, with amounts and timestamps kept as raw strings and
 * optional cashback and expiry fields.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Because not every parameter has a default, there is no no-arg constructor, so Gson leaves
 * JSON-absent fields null and skips the Kotlin defaults.
 */
data class PaymentWalletItem (
    @SerializedName("id") var id: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("icon") var icon: String?,
    @SerializedName("paymentId") var paymentId: String?,
    @SerializedName("amount") var amount: String?,
    @SerializedName("amountAfterCommission") var amountAfterCommission: String?,
    @SerializedName("paidAt") var paidAt: String?,
    @SerializedName("cashbackIncluded") var cashbackIncluded: Boolean? = false,
    @SerializedName("cashbackAmount") var cashbackAmount: Double? = null,
    @SerializedName("expiredAt") var expiredAt: String? = null,

)
