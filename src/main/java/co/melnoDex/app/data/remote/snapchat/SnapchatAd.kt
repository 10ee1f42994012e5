/*
 * Gson model of one Snapchat ad as the server sends it. Every field maps to a fixed JSON key
 * through @SerializedName, so renaming a Kotlin property leaves the wire format unchanged.
 * SnapchatAdDetails embeds this model under its "ad" key, next to targeting, insights and
 * currency.
 */
package co.melnoDex.app.data.remote.snapchat

import co.melnoDex.app.data.remote.CreativeType
import co.melnoDex.app.data.remote.DataItem
import co.melnoDex.app.data.remote.RejectionReason
import co.melnoDex.app.data.remote.SnapchatAttachment
import co.melnoDex.app.data.remote.tallaNo.Review
import com.google.gson.annotations.SerializedName

/**
 * Keys mix snake_case (end_at, is_active, start_at) and camelCase, and each must match the
 * server's spelling exactly. Every property is nullable, so a key missing from the JSON reads as
 * null rather than false or 0. Only brandName and headLine have no default, so Kotlin code that
 * builds this class must pass them.
 */
data class SnapchatAd(
    @SerializedName("brandName") val brandName: String?,
    @SerializedName("headLine") val headLine: String?,
    @SerializedName("end_at") val endAt: String? = null,
    @SerializedName("attachments") val attachments: List<SnapchatAttachment>? = null,
    @SerializedName("is_active") val isActive: Boolean? = null,
    @SerializedName("referenceNo") val referenceNo: String? = null,
    @SerializedName("isReviewed") val isReviewed: Boolean? = null,
    @SerializedName("photo") val photo: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("start_at") val startAt: String? = null,
    @SerializedName("devices") val devices: String? = null,
    @SerializedName("type") val type: DataItem? = null,
    @SerializedName("rejection") val rejection: RejectionReason? = null,
    @SerializedName("objective") val objective: DataItem? = null,
    @SerializedName("snapchatStatus") val snapchatStatus: String? = null,
    @SerializedName("spend") val spend: Double? = null,
    @SerializedName("adminStatus") val adminStatus: String? = null,
    @SerializedName("days") val days: Int? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("budget") val budget: Int? = null,
    @SerializedName("status") val status: DataItem? = null,
    @SerializedName("creativeType") val creativeType: CreativeType? = null,
    @SerializedName("review") val review: Review? = null
)
