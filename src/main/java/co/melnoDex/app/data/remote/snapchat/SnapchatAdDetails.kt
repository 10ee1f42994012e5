/*
 * Gson model of the detail response for one Snapchat ad, pairing the ad itself with its targeting,
 * insights, currency and flags for technical or review issues.
 */
package co.melnoDex.app.data.remote.snapchat

import co.melnoDex.app.data.remote.CurrencyItem
import co.melnoDex.app.data.remote.InsightsDetails
import com.google.gson.annotations.SerializedName

/**
 * The ad arrives under the JSON key "ad". Each issue flag has a matching message field, and every
 * field is null when its key is absent.
 */
data class SnapchatAdDetails(
    @SerializedName("targeting") val targeting: Targeting? = null,
    @SerializedName("ad") val snapchatAd: SnapchatAd? = null,
    @SerializedName("hasTechnicalIssue") val hasTechnicalIssue: Boolean? = null,
    @SerializedName("technicalIssueMessage") val technicalIssueMessage: String? = null,
    @SerializedName("reviewIssueMessage") val reviewIssueMessage: String? = null,
    @SerializedName("insights") val insights: InsightsDetails? = null,
    @SerializedName("hasReviewIssue") val hasReviewIssue: Boolean? = null,
    @SerializedName("currency") val currency: CurrencyItem? = null,
)
