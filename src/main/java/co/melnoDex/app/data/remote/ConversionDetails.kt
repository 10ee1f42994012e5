package co.melnoDex.app.data.remote

import yp.b_2

/**
 * Every field defaults to null, so an empty instance is valid. Each text field pairs a default
 * string with its optional alternatives.
 */
data class ConversionDetails(
    @b_2("optimizationEvent")
    val optimizationEvent: OptimizationEvents? = null,
    @b_2("pixelId")
    val pixelId: String? = null,
    @b_2("websiteUrl")
    val websiteUrl: String? = null,
    @b_2("primaryText")
    val primaryText: ConversionText? = null,
    @b_2("description")
    val description: ConversionText? = null,
    @b_2("media")
    val media: Media? = null,
    @b_2("callToAction")
    val callToAction: CallToActions? = null,
    @b_2("headLine")
    val headLine: ConversionText? = null
)
