/*
 * Four optional strings for connecting a channel; each defaults to null, and by default Gson
 * leaves null fields out of the JSON.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class ConnectChannelRequest(

    @SerializedName("facebookPageId") val facebookPageId: String? = null,
    @SerializedName("facebookAccessToken") val facebookAccessToken: String? = null,
    @SerializedName("categoryId") val categoryId: String? = null,
    @SerializedName("channelId") val channelId: String? = null
)
