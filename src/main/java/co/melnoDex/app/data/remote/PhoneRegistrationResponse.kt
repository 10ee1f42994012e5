package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a missing hasProfile or hasReviewed reads as
 * null, not false.
 */
data class PhoneRegistrationResponse(
    @field:b_2("hasReviewed") val hasReviewed:Boolean? = null,
    @field:b_2("apiToken") val apiToken:String? = null,
    @field:b_2("referenceNo") val referenceNo:String? = null,
    @field:b_2("userIdentifier") val userIdentifier:String? = null,
    @field:b_2("advertisingId") val advertisingId:String? = null,
    @field:b_2("appsflyerId") val appsflyerId:String? = null,
    @field:b_2("hasProfile") val hasProfile:Boolean? = null
)
