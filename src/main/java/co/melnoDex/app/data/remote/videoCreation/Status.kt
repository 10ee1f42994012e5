package co.melnoDex.app.data.remote.videoCreation

import yp.b_2

/**
 * When built without arguments, id is -1 rather than null.
 */
data class Status(
    @b_2("id")
    val id: Int = -1,
    @b_2("name")
    val name: String? = null
)
