package co.melnoDex.app.data.remote

import yp.b_2

/**
 * token is non-nullable with no default, so every instance carries a value.
 */
data class RefreshTokenResponse(
    @field:b_2("token")
    var token: String,
)
