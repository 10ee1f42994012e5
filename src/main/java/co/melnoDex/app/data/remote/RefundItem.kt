package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and none has a default; amount and both timestamps are strings.
 */
data class RefundItem(
    @field:b_2("id")
    var id: String?,

    @field:b_2("referenceNo")
    var referenceNo: String?,

    @field:b_2("amount")
    var amount: String?,

    @field:b_2("receiptImage")
    var receiptImage: String?,

    @field:b_2("createdAt")
    var createdAt: String?,

    @field:b_2("refundedAt")
    var refundedAt: String?,

    @field:b_2("status")
    var status: DataItem?,
)
