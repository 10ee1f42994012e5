/*
 * Gson model of connection status flags, each nullable so a missing JSON key stays null, plus one
 * check that combines two of them.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class ConnectionDetails(
    @SerializedName("isFacebookTokenExpired")
    val isFacebookTokenExpired: Boolean? = null,
    @SerializedName("hasReviewed")
    val hasReviewed: Boolean? = null,
    @SerializedName("isInstagramConnected")
    val isInstagramConnected: Boolean? = null,
    @SerializedName("isFacebookConnected")
    val isFacebookConnected: Boolean? = null,
    @SerializedName("isAssigned")
    val isAssigned: Boolean? = null
){
    fun isConnected(): Boolean {
        // A null flag counts as not connected, because the check uses == true and == false; the
        // result is true only when connected and expiry is explicitly false.
        return (isFacebookConnected == true) && isFacebookTokenExpired == false
    }
}
