package co.melnoDex.app.data.remote

import co.melnoDex.app.data.remote.tallaNo.Review
import yp.b_2

/**
 * Every property is var, so equals and hashCode follow reassignment; don't mutate an instance
 * while it is in a HashSet or used as a map key. Only id, budget, isActive, type and status are
 * required.
 */
data class AdDetails(
    @b_2("id")
    var id: String,
    @b_2("budget")
    var budget: Double,
    @b_2("budgetAfterDiscount")
    var budgetAfterDiscount: Double? = null,
    @b_2("discountAmount")
    var discountAmount: Double? = null,
    @b_2("referenceNo")
    var referenceNo: String? = null,
    @b_2("days")
    var days: Int?,
    @b_2("spend")
    var spend: Double?,
    @b_2("message")
    var message: String?,
    @b_2("photo")
    var photo: String?,
    @b_2("start_at")
    var startAt: String?,
    @b_2("end_at")
    var endAt: String?,
    @b_2("is_active")
    var isActive: Boolean,
    @b_2("rejection")
    var rejection: RejectionReason?,
    @b_2("type")
    var type: DataItem,
    @b_2("status")
    var status: DataItem,
    @b_2("goal")
    var goal: DataItem?,
    @b_2("url")
    var url: String?,
    @b_2("adminStatus")
    var adminStatus: String? = null,
    @b_2("facebookStatus")
    var facebookStatus: String? = null,
    @b_2("facebookPage")
    var facebookPage: Page? = null,
    @b_2("learningStage")
    var learningStage: String? = null,
    @b_2("conversion")
    var conversion: ConversionDetails?,
    @b_2("isReviewed")
    var isReviewed: Boolean? = null,
    @b_2("review")
    var review: Review? = null
) {
    /**
     * Replaces the generated data-class toString, so a new property won't appear here until added
     * by hand; keep the order matching the constructor.
     */
    override fun toString(): String {
        return "AdDetails(id=$id, budget=$budget, budgetAfterDiscount=$budgetAfterDiscount, " +
                "discountAmount=$discountAmount, referenceNo=$referenceNo, days=$days, spend=$spend, " +
                "message=$message, photo=$photo, startAt=$startAt, endAt=$endAt, isActive=$isActive, " +
                "rejection=$rejection, type=$type, status=$status, goal=$goal, url=$url, " +
                "adminStatus=$adminStatus, facebookStatus=$facebookStatus, facebookPage=$facebookPage, " +
                "learningStage=$learningStage, conversion=$conversion, isReviewed=$isReviewed, review=$review)"
    }
}
