package co.melnoDex.app.data.remote.imageCreation

import yp.b_2

/**
 * Status() with no arguments is valid; id and name default null.
 */
data class Status(@b_2("id") val id: Int? = null,
                  @b_2("name") val name: String? = null)
