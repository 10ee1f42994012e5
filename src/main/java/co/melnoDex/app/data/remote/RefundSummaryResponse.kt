package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Only walletTypes is read-only and defaults to an empty list; the other fields have no default.
 */
data class RefundSummaryResponse(

    @field:JsonField("availableForRefund")
    var availableForRefund: Double?,

    @field:JsonField("refundReasons")
    var refundReasons: ArrayList<RefundReason>?,

    @field:JsonField("availableRefundMethods")
    var availableRefundMethods: ArrayList<PaymentItem>?,

    @field:JsonField("walletTypes")
    val walletTypes: List<WalletType>? = emptyList()

)
