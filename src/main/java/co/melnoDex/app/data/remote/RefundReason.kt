/*
 * Pairs a refund reason's id with its text, both non-null Strings mapped by Gson.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class RefundReason(
    @field:SerializedName("id")
    var id: String,

    @field:SerializedName("reason")
    var reason: String,
)
