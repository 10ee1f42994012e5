/*
 * Gson-mapped holder pairing a nullable list of PaymentItem entries with an optional announcement
 * string.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class PaymentsData(
    @SerializedName("paymentMethods") var paymentMethods: ArrayList<PaymentItem>?,
    @SerializedName("announcement") var announcement: String?,
)
