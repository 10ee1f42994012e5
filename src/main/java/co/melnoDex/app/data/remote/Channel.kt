/*
 * Channel JSON model; id, businessId and pixel lack defaults, so Kotlin callers must pass them,
 * though the last two accept null.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class Channel(
    @SerializedName("connectedAccount")
    val connectedAccount: ConnectedAccount? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("isConnected")
    var isConnected: Boolean? = null,
    @SerializedName("id") val id: String,
    @SerializedName("isActive") val isActive: Boolean? = null,
    @SerializedName("businessId")
    var businessId: String?,
    @SerializedName("pixel")
    var pixel: Pixel?
   ) {
    /**
     * Getter-only alias for id; it has no backing field, so Gson never reads or writes it.
     */
    val code: String
        get() = id
}
