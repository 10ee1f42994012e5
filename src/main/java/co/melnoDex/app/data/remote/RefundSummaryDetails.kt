/*
 * Wraps a refundId; isEgypt, declared in the body, stays outside equals and copy.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class RefundSummaryDetails(

    @field:SerializedName("refundId")
    var refundId: String?

) {
    var isEgypt: Boolean = false
}
