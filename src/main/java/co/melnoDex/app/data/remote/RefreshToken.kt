/*
 * Gson model holding one non-null String under the JSON key refreshToken.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class RefreshToken(
    @field:SerializedName("refreshToken")
    var refreshToken: String,
)
