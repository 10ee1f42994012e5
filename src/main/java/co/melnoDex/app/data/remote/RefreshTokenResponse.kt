package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * token is non-nullable with no default, so every instance carries a value.
 */
data class RefreshTokenResponse(
    @field:b_2("token")
    var token: String,
)
