/*
 * Maps the JSON keys description, image and title through Gson into nullable strings that default
 * to null.
 */
package co.melnoDex.app.data.remote.conversionPost

import com.google.gson.annotations.SerializedName

data class CollectedProductData(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("title")
    val title: String? = null
)
