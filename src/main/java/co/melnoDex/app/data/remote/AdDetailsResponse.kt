/*
 * Models an ad details reply that Gson fills from JSON, binding each field to the key named in its
 * annotation.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * The currency property has no annotation, so Gson reads it from the JSON key matching its field
 * name, currency.
 */
data class AdDetailsResponse(
    @field:SerializedName("ad") var ad: AdDetails,
    @field:SerializedName("lead") var lead: DataItem?,
    @field:SerializedName("insights") var insights: InsightsDetails?,
    @field:SerializedName("targeting") var targeting: DetailsTargeting?,
    @field:SerializedName("hasTechnicalIssue") var hasTechnicalIssue: Boolean? = null,
    @field:SerializedName("technicalIssueMessage") var technicalIssueMessage: String? = null,
    @field:SerializedName("hasReviewIssue") var hasReviewIssue: Boolean? = null,
    @field:SerializedName("reviewIssueMessage") var reviewIssueMessage: String? = null,
    @field:SerializedName("specialCategories") val specialCategories: List<SpecialCategory>? = null,
    val currency: CurrencyItem,
)
