/*
 * Channel record that Gson fills from the annotated JSON keys, plus local state fields declared
 * outside the constructor.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class ChannelItem(

    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String?,
    @SerializedName("isActive")
    var isActive: Int?,
    @SerializedName("isConnected")
    var isConnected: Boolean?,
    @SerializedName("connectedAccount")
    var connectedAccount: ConnectedAccount?,
    @SerializedName("type")
    var type: ChannelType?
) {
    /**
     * These are body properties, so the data class equals, hashCode, copy and toString ignore
     * them.
     */
    var isSelected: Boolean = false
    var isWaitingList: Boolean = false
    var image = -1
}
