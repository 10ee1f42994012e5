/*
 * Gson-mapped reply to sending an OTP; absent fields stay null.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class SendOtpResponse(

    @SerializedName("provider")
    val provider: String? = null,

    @SerializedName("limit")
    val limit: Long? = null
)
