/*
 * Gson-mapped phone record in which every field is nullable, so a missing isVerified key reads as
 * null rather than false.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class Phone(
    @SerializedName("number") var number: String?,
    @SerializedName("countryCode") var countryCode: String?,
    @SerializedName("isVerified") var isVerified: Boolean?,
    @SerializedName("verifiedAt") var verifiedAt: String?,
)
