/*
 * Reads an id and a name from JSON; both stay null when missing.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class PixelStatus(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null
)
