package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Data class representing a refund request.
 *
 * @param refundReasonId The ID of the refund reason.
 * @param refundAmount The amount to refund.
 * @param refundMethodId The ID of the refund method.
 * @param refundMethodCode The code of the refund method.
 * @param walletNumber The number of the wallet to receive the refund.
 * @param parentMethodId The ID of the parent refund method, if applicable.
 */
data class RefundRequest(

    @field:SerializedName("refundReasonId")
    var refundReasonId: String?,

    @field:SerializedName("refundAmount")
    var refundAmount: String?,

    @field:SerializedName("refundMethodId")
    var refundMethodId: String?,

    @field:SerializedName("refundMethodCode")
    var refundMethodCode: Int?,

    @field:SerializedName("walletNumber")
    var walletNumber: String?,

    @field:SerializedName("parentMethodId")
    var parentMethodId: String? = null

)
