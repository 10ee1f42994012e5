/*
 * Describes the JSON body of a Snapchat ad creation request, serialized with Gson under the listed
 * field names. Every property is nullable and defaults to null, so a caller sets only the fields
 * it needs; Gson leaves null properties out of its output unless it is configured to serialize
 * nulls.
 */
package co.melnoDex.app.data.remote.snapchat

import com.google.gson.annotations.SerializedName

/**
 * Budget, days and the ages are Strings, so they serialize as JSON strings rather than numbers,
 * while cities and interests become JSON arrays.
 */
data class CreateSnapchatAdRequest(
    @SerializedName("brandName") val brandName: String? = null,
    @SerializedName("budget") val budget: String? = null,
    @SerializedName("cities") val cities: List<String>? = null,
    @SerializedName("countryId") val countryId: String? = null,
    @SerializedName("days") val days: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("headLine") val headLine: String? = null,
    @SerializedName("interests") val interests: List<String>? = null,
    @SerializedName("maxAge") val maxAge: String? = null,
    @SerializedName("minAge") val minAge: String? = null,
    @SerializedName("objectiveId") val objectiveId: String? = null,
    @SerializedName("devices") val devices: String? = null,
    @SerializedName("media") val media: String? = null,
    @SerializedName("creativeType") val creativeType: String? = null,
    @SerializedName("callToAction") val callToAction: String? = null,
    @SerializedName("websiteUrl") val websiteUrl: String? = null,
    @SerializedName("iosAppId") val iosAppId: String? = null,
    @SerializedName("androidUrl") val androidUrl: String? = null,
    @SerializedName("appName") val appName: String? = null,
    @SerializedName("appIcon") val appIcon: String? = null
)
