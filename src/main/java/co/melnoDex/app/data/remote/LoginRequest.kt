package co.melnoDex.app.data.remote

import yp.b_2

/**
 * No defaults, so callers pass all five values, though each may be null.
 */
data class LoginRequest(
    @b_2("facebook_id")
    var facebook_id: String?,
    @b_2("access_token")
    var access_token: String?,
    @b_2("advertising_id")
    var advertising_id: String?,
    @b_2("appsflyer_id")
    var appsflyer_id: String?,
    @b_2("device_id")
    var deviceId: String?
)
