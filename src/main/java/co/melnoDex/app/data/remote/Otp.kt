/*
 * Gson wrapper for a single nullable value under the JSON key otp.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class Otp(
    @SerializedName("otp")
    val otp: String? = null
)
