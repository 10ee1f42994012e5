/*
 * Channel type, an integer id and an optional name, read from JSON.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class ChannelType(

    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String?
)
