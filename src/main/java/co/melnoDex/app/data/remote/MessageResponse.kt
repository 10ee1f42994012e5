package co.melnoDex.app.data.remote

import yp.b_2

/**
 * message has no default, so it must be passed, even as null.
 */
data class MessageResponse(
    @b_2("message")
    var message: String?
)
