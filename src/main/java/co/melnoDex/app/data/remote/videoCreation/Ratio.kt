/*
 * Aspect-ratio option mapped by Gson, with height and width held as strings and every field
 * nullable; unlike Currency and Status, it is not Parcelable.
 */
package co.melnoDex.app.data.remote.videoCreation

import com.google.gson.annotations.SerializedName

data class Ratio(
    @SerializedName("creatomateTemplateId")
    val creatomateTemplateId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("ratio")
    val ratio: String? = null,
    @SerializedName("height")
    val height: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("width")
    val width: String? = null,
    @SerializedName("active")
    val active: Boolean? = null,
)
