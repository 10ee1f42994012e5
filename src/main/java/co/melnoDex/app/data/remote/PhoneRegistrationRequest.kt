/*
 * Gson-serialized body for phone registration with an optional OTP, promo code and tracking
 * identifiers.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and Gson drops null properties by default, so unset fields are not
 * sent; only countryId can be reassigned after construction.
 */
data class PhoneRegistrationRequest(
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("advertisingId") val advertisingId: String? = null,
    @SerializedName("appsflyerId") val appsflyerId: String? = null,
    @SerializedName("promoCode") val promoCode: String? = null,
    @SerializedName("countryId") var countryId: String? = null,
    @SerializedName("otp") val otp: String? = null,
)
