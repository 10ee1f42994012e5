/*
 * Holds one ad record as read from JSON by Gson: each property is bound to its wire key through
 * @SerializedName, so a Kotlin property can be renamed freely, but changing the annotation string
 * changes which JSON key fills it. Nested objects map into DataItem, RejectionReason,
 * InsightsDetails, CreativeType and SnapchatAttachment.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Without a no-argument constructor, Gson usually creates the object without running this
 * constructor, so default values such as url = null are not applied, and a missing key leaves a
 * non-null property like id or budget unset.
 */
data class AdItem(
    @SerializedName("id") var id: String,

    @SerializedName("image") var image: String?,

    @SerializedName("url") var url: String? = null,

@SerializedName("message")
var message: String?,


    @SerializedName("budget") var budget: Double,

    @SerializedName("budgetAfterDiscount") var budgetAfterDiscount: Double? = null,

    @SerializedName("discountAmount") var discountAmount: Double? = null,


    @SerializedName("type") var type: DataItem,

    @SerializedName("status") var status: DataItem,

    @SerializedName("goal") var goal: DataItem?,

    @SerializedName("rejection") var rejection: RejectionReason?,

    @SerializedName("endAt") var endAt: String?,

   @SerializedName("referenceNo") var referenceNo: String?,

   @SerializedName("spend") var spend: String?,

    @SerializedName("spent") var spent: Double?,

@SerializedName("days")
var days: String?,

@SerializedName("createdAt")
val createdAt: String? = null,

@SerializedName("insights")
var insights: InsightsDetails?,

@SerializedName("channelId") var channelId: Int?,

@SerializedName("brandName") var brandName: String?,

@SerializedName("headLine") var headLine: String?,

@SerializedName("creativeType") var creativeType: CreativeType?,

@SerializedName("startAt") var startAt: String?,

@SerializedName("attachments") var attachments: List<SnapchatAttachment>?,

@SerializedName("adminStatus") var adminStatus: String?,

@SerializedName("snapchatStatus") var snapchatStatus: String?,

    @SerializedName("hasTechnicalIssue") var hasTechnicalIssue: Boolean?,

    @SerializedName("technicalIssueMessage") var technicalIssueMessage: String?
)
