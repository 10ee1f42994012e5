/*
 * Holds one parsed JSON response about a user: an API token, a nested user object, cashback and
 * page or pixel objects, an activation flow, and a set of nullable flags. Gson fills it by
 * matching each JSON key to the field named in its annotation. Nothing in this class reads or
 * checks the values.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and Gson can use
 * it, leaving missing keys at their defaults: isPageAssigned false, all others null. An explicit
 * JSON null still sets a field to null, so callers must handle null flags. Only the var fields can
 * be changed after parsing.
 */
data class UserResponse(
    @field:SerializedName("hasReviewed")
    var hasReviewed: Boolean? = null,
    @field:SerializedName("apiToken")
    var apiToken: String? = null,
    @field:SerializedName("user")
    val user: User? = null,
    @field:SerializedName("is_page_assigned")
    var isPageAssigned: Boolean? = false,
    @field:SerializedName("cashBack")
    val cashBack: Cashback? = null,
    @field:SerializedName("waitingConversion")
    var waitingConversion: Boolean? = null,
    @field:SerializedName("waitingLeadGeneration")
    var waitingLeadGeneration: Boolean? = null,
    @field:SerializedName("waitingSnapchat")
    var waitingSnapchat: Boolean? = null,
    @field:SerializedName("waitingGoogle")
    var waitingGoogle: Boolean? = null,
    @field:SerializedName("waitingTiktok")
    var waitingTiktok: Boolean? = null,
    @field:SerializedName("waitingFlyerzStudio")
    var waitingFlyerzStudio: Boolean? = null,
    @field:SerializedName("isFacebookConversionAdsEnabled")
    var isFacebookConversionAdsEnabled: Boolean? = null,
    @field:SerializedName("isFacebookLeadGenerationAdsEnabled")
    var isFacebookLeadGenerationAdsEnabled: Boolean? = null,
    @field:SerializedName("isFlyerzStudioImageVideoEnabled")
    var isFlyerzStudioImageVideoEnabled: Boolean? = null,
    @field:SerializedName("isSnapchatEnabled")
    var isSnapchatEnabled: Boolean? = null,
    @field:SerializedName("isTiktokEnabled")
    var isTiktokEnabled: Boolean? = null,
    @field:SerializedName("isGoogleEnabled")
    var isGoogleEnabled: Boolean? = null,
    @field:SerializedName("facebookPixel")
    val facebookPixel: FacebookPixel? = null,
    @field:SerializedName("facebookPage")
    val facebookPage: FacebookPage? = null,
    @field:SerializedName("isLocationTargetingEnabled")
    var isLocationTargetingEnabled: Boolean? = null,
    @field:SerializedName("isFacebookDailyAdsEnabled")
    var isFacebookDailyAdsEnabled: Boolean? = null,
    @field:SerializedName("userActivationFlow")
    var userActivationFlow: UserActivationFlow? = null
)
