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

    @field:JsonField("refundReasonId")
    var refundReasonId: String?,

    @field:JsonField("refundAmount")
    var refundAmount: String?,

    @field:JsonField("refundMethodId")
    var refundMethodId: String?,

    @field:JsonField("refundMethodCode")
    var refundMethodCode: Int?,

    @field:JsonField("walletNumber")
    var walletNumber: String?,

    @field:JsonField("parentMethodId")
    var parentMethodId: String? = null

)
