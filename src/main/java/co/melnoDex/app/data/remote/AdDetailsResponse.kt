package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Only ad and currency are non-null; the rest may be missing or null. currency, unlike the other
 * fields, has no JsonKey annotation.
 */
data class AdDetailsResponse(
    @field:JsonKey("ad") var ad: AdDetails,
    @field:JsonKey("lead") var lead: DataItem?,
    @field:JsonKey("insights") var insights: InsightsDetails?,
    @field:JsonKey("targeting") var targeting: DetailsTargeting?,
    @field:JsonKey("hasTechnicalIssue") var hasTechnicalIssue: Boolean? = null,
    @field:JsonKey("technicalIssueMessage") var technicalIssueMessage: String? = null,
    @field:JsonKey("hasReviewIssue") var hasReviewIssue: Boolean? = null,
    @field:JsonKey("reviewIssueMessage") var reviewIssueMessage: String? = null,
    @field:JsonKey("specialCategories") val specialCategories: List<SpecialCategory>? = null,
    val currency: CurrencyItem,
)
