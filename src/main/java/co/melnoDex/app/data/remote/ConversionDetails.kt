/*
 * Gson model of conversion settings that groups each text field's default and optional variants
 * into one ConversionText object.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so ConversionDetails() is valid and any key missing from the
 * JSON leaves its property null; the headline is read from the key "headLine".
 */
data class ConversionDetails(
    @SerializedName("optimizationEvent")
    val optimizationEvent: OptimizationEvents? = null,
    @SerializedName("pixelId")
    val pixelId: String? = null,
    @SerializedName("websiteUrl")
    val websiteUrl: String? = null,
    @SerializedName("primaryText")
    val primaryText: ConversionText? = null,
    @SerializedName("description")
    val description: ConversionText? = null,
    @SerializedName("media")
    val media: Media? = null,
    @SerializedName("callToAction")
    val callToAction: CallToActions? = null,
    @SerializedName("headLine")
    val headLine: ConversionText? = null
)
