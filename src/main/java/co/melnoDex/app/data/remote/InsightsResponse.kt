/*
 * Holds totals for a set of ad and page metrics as Gson reads them from JSON: spend, reach,
 * impressions, views, clicks, engagement and first message replies.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Every total is a nullable String with no default value, so callers must parse any number
 * themselves.
 */
data class InsightsResponse(

    @SerializedName("totalSpend")
    var totalSpend: String?,
    @SerializedName("totalPageEngagement")
    var totalPageEngagement: String?,
    @SerializedName("totalReach")
    var totalReach: String?,
    @SerializedName("totalMessagingFirstReply")
    var totalMessagingFirstReply: String?,
    @SerializedName("totalViewCount")
    var totalViewCount: String?,
    @SerializedName("totalPostEngagement")
    var totalPostEngagement: String?,
    @SerializedName("totalLinkClick")
    var totalLinkClick: String?,
    @SerializedName("totalLandingPageView")
    var totalLandingPageView: String?,
    @SerializedName("totalImpressions")
    var totalImpressions: String?
)
