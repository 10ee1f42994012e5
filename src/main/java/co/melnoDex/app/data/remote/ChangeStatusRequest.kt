/*
 * Body that sends the name property under JSON key id, plus is_active.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class ChangeStatusRequest(
    @SerializedName("id")
    var name: String,
    @SerializedName("is_active")
    var isActive: Boolean
)
