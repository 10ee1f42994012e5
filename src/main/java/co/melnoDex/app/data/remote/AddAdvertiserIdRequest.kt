package co.melnoDex.app.data.remote

import yp.b_2

/**
 * Both ids default to null, so either can be sent alone.
 */
data class AddAdvertiserIdRequest(
    @b_2("advertising_id")
    var advertising_id: String? = null ,
    @b_2("appsflyer_id")
    var appsflyer_id: String? = null
)
