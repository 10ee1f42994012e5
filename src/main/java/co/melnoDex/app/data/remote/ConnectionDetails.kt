package co.melnoDex.app.data.remote

import yp.b_2

data class ConnectionDetails(
    @b_2("isFacebookTokenExpired")
    val isFacebookTokenExpired: Boolean? = null,
    @b_2("hasReviewed")
    val hasReviewed: Boolean? = null,
    @b_2("isInstagramConnected")
    val isInstagramConnected: Boolean? = null,
    @b_2("isFacebookConnected")
    val isFacebookConnected: Boolean? = null,
    @b_2("isAssigned")
    val isAssigned: Boolean? = null
){
    /**
     * True only when Facebook is connected and the token is known not to be expired; a null in
     * either field counts as not connected.
     */
    fun isConnected(): Boolean {
        return (isFacebookConnected == true) && isFacebookTokenExpired == false
    }
}
