package co.melnoDex.app.data.remote.snapchat

import yp.b_2

/**
 * Every field is nullable and defaults to null, so a request can be built with only the fields a
 * given ad needs. Numeric-looking values such as budget, days and ages are kept as strings.
 */
data class CreateSnapchatAdRequest(
    @b_2("brandName") val brandName: String? = null,
    @b_2("budget") val budget: String? = null,
    @b_2("cities") val cities: List<String>? = null,
    @b_2("countryId") val countryId: String? = null,
    @b_2("days") val days: String? = null,
    @b_2("gender") val gender: String? = null,
    @b_2("headLine") val headLine: String? = null,
    @b_2("interests") val interests: List<String>? = null,
    @b_2("maxAge") val maxAge: String? = null,
    @b_2("minAge") val minAge: String? = null,
    @b_2("objectiveId") val objectiveId: String? = null,
    @b_2("devices") val devices: String? = null,
    @b_2("media") val media: String? = null,
    @b_2("creativeType") val creativeType: String? = null,
    @b_2("callToAction") val callToAction: String? = null,
    @b_2("websiteUrl") val websiteUrl: String? = null,
    @b_2("iosAppId") val iosAppId: String? = null,
    @b_2("androidUrl") val androidUrl: String? = null,
    @b_2("appName") val appName: String? = null,
    @b_2("appIcon") val appIcon: String? = null
)
