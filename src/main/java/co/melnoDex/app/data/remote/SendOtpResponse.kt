package co.melnoDex.app.data.remote

import yp.b_2

/**
 * Both fields are nullable with defaults, so either may be left out and stays null.
 */
data class SendOtpResponse(

    @b_2("provider")
    val provider: String? = null,

    @b_2("limit")
    val limit: Long? = null
)
