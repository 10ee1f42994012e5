/*
 * Request body carrying one required isActive flag under key isActive.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class ChangeReplyStatusRequest(
    @SerializedName("isActive")
    var isActive: Boolean
)
