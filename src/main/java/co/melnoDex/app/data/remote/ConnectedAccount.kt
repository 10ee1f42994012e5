/*
 * Account linked to a ChannelItem, with flags, page and category. Every field defaults to null, so
 * missing JSON keys stay null, and only isTokenValid can change after parsing.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class ConnectedAccount(

    @SerializedName("isAssigned")
    val isAssigned: Boolean? = null,
    @SerializedName("canConnectInstagramAccount")
    val canConnectInstagramAccount: Boolean? = null,
    @SerializedName("page")
    val page: Page? = null,
    @SerializedName("category")
    val category: CategoryResponse? = null,
    @SerializedName("isTokenValid")
    var isTokenValid: Boolean? = null
)
