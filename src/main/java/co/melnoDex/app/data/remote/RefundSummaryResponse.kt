/*
 * Gson maps a refund summary: the amount available, refund reasons, refund methods and wallet
 * types. Only walletTypes is read-only and has a default, an empty list.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class RefundSummaryResponse(

    @field:SerializedName("availableForRefund")
    var availableForRefund: Double?,

    @field:SerializedName("refundReasons")
    var refundReasons: ArrayList<RefundReason>?,

    @field:SerializedName("availableRefundMethods")
    var availableRefundMethods: ArrayList<PaymentItem>?,

    @field:SerializedName("walletTypes")
    val walletTypes: List<WalletType>? = emptyList()

)
