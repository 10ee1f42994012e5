package co.melnoDex.app.data.remote

import yp.b_2

/**
 * Neither field has a default, so both type and value must always be supplied.
 */
data class SnapchatAttachment(
    @b_2("type")
    var type: String,
    @b_2("value")
    var value: String,
)
