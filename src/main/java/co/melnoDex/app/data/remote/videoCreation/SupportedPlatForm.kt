package co.melnoDex.app.data.remote.videoCreation

import com.google.gson.annotations.SerializedName

/**
 * Both ratios and each entry in it may be null; id has no SerializedName key.
 */
data class SupportedPlatForm(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("ratios")
    val ratios: List<Ratio?>? = null,
    val id: Int? = null
)
