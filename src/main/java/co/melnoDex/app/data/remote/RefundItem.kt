/*
 * Describes one refund record decoded by Gson, keeping amount and both timestamps as raw strings.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, and status is read as a nested DataItem object rather than a plain
 * string.
 */
data class RefundItem(
    @field:SerializedName("id")
    var id: String?,

    @field:SerializedName("referenceNo")
    var referenceNo: String?,

    @field:SerializedName("amount")
    var amount: String?,

    @field:SerializedName("receiptImage")
    var receiptImage: String?,

    @field:SerializedName("createdAt")
    var createdAt: String?,

    @field:SerializedName("refundedAt")
    var refundedAt: String?,

    @field:SerializedName("status")
    var status: DataItem?,
)
