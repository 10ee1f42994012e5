package co.melnoDex.app.data.remote

import yp.b_2

/**
 * Defaults to null; construct with true or false to record a choice.
 */
data class AcceptCashbackRequest(
    @b_2("isCashBackAccepted")
    val isCashBackAccepted: Boolean? = null,
)
