package co.melnoDex.app.data.remote

import yp.b_2

/**
 * Both fields are nullable but have no defaults, so each must be passed explicitly, even as null.
 */
data class Status(
    @b_2("id")
    var id: Int?,
    @b_2("name")
    var name: String?
)
