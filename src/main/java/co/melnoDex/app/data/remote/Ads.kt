/*
 * Ad list with a count kept as a string.
 */
package co.melnoDex.app.data.remote

/**
 * Without SerializedName, Gson matches the property names directly.
 */
data class Ads(
    val ads: List<AdItem>? = null,
    val count: String? = null,
)
