/*
 * Request body that Gson serializes with the refund id under refund_id.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class CancelRefundRequest(
    @SerializedName("refund_id")
    val refundId: Int? = null
)
