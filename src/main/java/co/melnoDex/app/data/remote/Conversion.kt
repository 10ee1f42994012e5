package co.melnoDex.app.data.remote

import yp.b_2

/**
 * Unlike ConversionDetails, no field has a default, so every argument must be passed, even if
 * null. All fields are var, so they can change after construction.
 */
data class Conversion(
    @b_2("optimizationEvent")
    var optimizationEvent: String?,
    @b_2("callToAction")
    var callToAction: String?,
    @b_2("websiteUrl")
    var websiteUrl: String?,
    @b_2("media")
    var media: String?,
    @b_2("defaultPrimaryText")
    var defaultPrimaryText: String?,
    @b_2("optionalPrimaryText")
    var optionalPrimaryText: List<String>?,
    @b_2("defaultHeadline")
    var defaultHeadline: String?,
    @b_2("optionalHeadline")
    var optionalHeadline: List<String>?,
    @b_2("defaultDescription")
    var defaultDescription: String?
)
