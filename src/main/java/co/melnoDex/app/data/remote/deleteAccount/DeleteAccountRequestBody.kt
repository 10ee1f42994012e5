/*
 * Request body for deleting an account, carrying a free-text message, an OTP and the chosen
 * reason's id; its properties are var, so they can be set after construction.
 */
package co.melnoDex.app.data.remote.deleteAccount

import com.google.gson.annotations.SerializedName

data class DeleteAccountRequestBody(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("otp")
    var otp: String? = null,
    @SerializedName("reasonId")
    var reasonId: Int? = null
)
{
    override fun toString(): String {
        return "DeleteAccountRequestBody(message=$message, otp=$otp, reasonId=$reasonId)"
    }
}
