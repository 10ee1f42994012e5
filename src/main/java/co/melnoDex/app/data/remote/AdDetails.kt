/*
 * Holds one ad record as parsed by Gson, with each property bound to a JSON key through
 * SerializedName, so Kotlin names such as startAt and isActive can differ from snake_case keys
 * like start_at and is_active. Nested values use the same mapping: DataItem for type, status and
 * goal, plus RejectionReason, Page, ConversionDetails and Review. Properties are var, so callers
 * can change a parsed instance in place.
 */
package co.melnoDex.app.data.remote

import co.melnoDex.app.data.remote.tallaNo.Review
import com.google.gson.annotations.SerializedName

/**
 * Properties with defaults (budgetAfterDiscount, discountAmount, referenceNo, adminStatus,
 * facebookStatus, facebookPage, learningStage, isReviewed, review) may be left out when
 * constructing in Kotlin; all others must be passed.
 */
data class AdDetails(
    @SerializedName("id")
    var id: String,
    @SerializedName("budget")
    var budget: Double,
    @SerializedName("budgetAfterDiscount")
    var budgetAfterDiscount: Double? = null,
    @SerializedName("discountAmount")
    var discountAmount: Double? = null,
    @SerializedName("referenceNo")
    var referenceNo: String? = null,
    @SerializedName("days")
    var days: Int?,
    @SerializedName("spend")
    var spend: Double?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("photo")
    var photo: String?,
    @SerializedName("start_at")
    var startAt: String?,
    @SerializedName("end_at")
    var endAt: String?,
    @SerializedName("is_active")
    var isActive: Boolean,
    @SerializedName("rejection")
    var rejection: RejectionReason?,
    @SerializedName("type")
    var type: DataItem,
    @SerializedName("status")
    var status: DataItem,
    @SerializedName("goal")
    var goal: DataItem?,
    @SerializedName("url")
    var url: String?,
    @SerializedName("adminStatus")
    var adminStatus: String? = null,
    @SerializedName("facebookStatus")
    var facebookStatus: String? = null,
    @SerializedName("facebookPage")
    var facebookPage: Page? = null,
    @SerializedName("learningStage")
    var learningStage: String? = null,
    @SerializedName("conversion")
    var conversion: ConversionDetails?,
    @SerializedName("isReviewed")
    var isReviewed: Boolean? = null,
    @SerializedName("review")
    var review: Review? = null
) {
    // Lists every constructor property in declaration order as name=value, and string templates
    // print null values as "null".
    override fun toString(): String {
        return "AdDetails(id=$id, budget=$budget, budgetAfterDiscount=$budgetAfterDiscount, " +
                "discountAmount=$discountAmount, referenceNo=$referenceNo, days=$days, spend=$spend, " +
                "message=$message, photo=$photo, startAt=$startAt, endAt=$endAt, isActive=$isActive, " +
                "rejection=$rejection, type=$type, status=$status, goal=$goal, url=$url, " +
                "adminStatus=$adminStatus, facebookStatus=$facebookStatus, facebookPage=$facebookPage, " +
                "learningStage=$learningStage, conversion=$conversion, isReviewed=$isReviewed, review=$review)"
    }
}
