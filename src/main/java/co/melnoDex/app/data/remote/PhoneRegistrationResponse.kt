/*
 * Holds the fields Gson reads from a phone registration reply; every field defaults to null, so a
 * key the JSON leaves out stays null.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class PhoneRegistrationResponse(
    @field:SerializedName("hasReviewed") val hasReviewed:Boolean? = null,
    @field:SerializedName("apiToken") val apiToken:String? = null,
    @field:SerializedName("referenceNo") val referenceNo:String? = null,
    @field:SerializedName("userIdentifier") val userIdentifier:String? = null,
    @field:SerializedName("advertisingId") val advertisingId:String? = null,
    @field:SerializedName("appsflyerId") val appsflyerId:String? = null,
    @field:SerializedName("hasProfile") val hasProfile:Boolean? = null
)
