/*
 * Gson model of a Facebook pixel; id is a Long, and status is read as PixelStatus.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class FacebookPixel(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("status")
    val status: PixelStatus? = null
)
