/*
 * Gson model reading the JSON key token into one non-null String.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @field:SerializedName("token")
    var token: String,
)
