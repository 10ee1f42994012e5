package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @field:JsonField("hasReviewed")
    var hasReviewed: Boolean? = null,
    @field:JsonField("apiToken")
    var apiToken: String? = null,
    @field:JsonField("user")
    val user: User? = null,
    @field:JsonField("is_page_assigned")
    var isPageAssigned: Boolean? = false,
    @field:JsonField("cashBack")
    val cashBack: Cashback? = null,
    @field:JsonField("waitingConversion")
    var waitingConversion: Boolean? = null,
    @field:JsonField("waitingLeadGeneration")
    var waitingLeadGeneration: Boolean? = null,
    @field:JsonField("waitingSnapchat")
    var waitingSnapchat: Boolean? = null,
    @field:JsonField("waitingGoogle")
    var waitingGoogle: Boolean? = null,
    @field:JsonField("waitingTiktok")
    var waitingTiktok: Boolean? = null,
    @field:JsonField("waitingFlyerzStudio")
    var waitingFlyerzStudio: Boolean? = null,
    @field:JsonField("isFacebookConversionAdsEnabled")
    var isFacebookConversionAdsEnabled: Boolean? = null,
    @field:JsonField("isFacebookLeadGenerationAdsEnabled")
    var isFacebookLeadGenerationAdsEnabled: Boolean? = null,
    @field:JsonField("isFlyerzStudioImageVideoEnabled")
    var isFlyerzStudioImageVideoEnabled: Boolean? = null,
    @field:JsonField("isSnapchatEnabled")
    var isSnapchatEnabled: Boolean? = null,
    @field:JsonField("isTiktokEnabled")
    var isTiktokEnabled: Boolean? = null,
    @field:JsonField("isGoogleEnabled")
    var isGoogleEnabled: Boolean? = null,
    @field:JsonField("facebookPixel")
    val facebookPixel: FacebookPixel? = null,
    @field:JsonField("facebookPage")
    val facebookPage: FacebookPage? = null,
    @field:JsonField("isLocationTargetingEnabled")
    var isLocationTargetingEnabled: Boolean? = null,
    @field:JsonField("isFacebookDailyAdsEnabled")
    var isFacebookDailyAdsEnabled: Boolean? = null,
    @field:JsonField("userActivationFlow")
    var userActivationFlow: UserActivationFlow? = null
)
