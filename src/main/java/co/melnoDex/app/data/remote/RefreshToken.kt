package co.melnoDex.app.data.remote

import yp.b_2

/**
 * refreshToken is non-nullable with no default, so every instance must carry one.
 */
data class RefreshToken(
    @field:b_2("refreshToken")
    var refreshToken: String,
)
