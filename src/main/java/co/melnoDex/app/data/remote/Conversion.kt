/*
 * Flat, mutable Gson model of conversion ad settings: single values are plain strings, and
 * alternative primary texts and headlines are string lists.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Kotlin callers must pass all nine values, with null where absent;
 * every property is a var and can be changed after creation.
 */
data class Conversion(
    @SerializedName("optimizationEvent")
    var optimizationEvent: String?,
    @SerializedName("callToAction")
    var callToAction: String?,
    @SerializedName("websiteUrl")
    var websiteUrl: String?,
    @SerializedName("media")
    var media: String?,
    @SerializedName("defaultPrimaryText")
    var defaultPrimaryText: String?,
    @SerializedName("optionalPrimaryText")
    var optionalPrimaryText: List<String>?,
    @SerializedName("defaultHeadline")
    var defaultHeadline: String?,
    @SerializedName("optionalHeadline")
    var optionalHeadline: List<String>?,
    @SerializedName("defaultDescription")
    var defaultDescription: String?
)
