package co.melnoDex.app.data.remote

import yp.b_2

/**
 * Without a field: target, these annotations apply to the constructor parameters, not the backing
 * fields.
 */
data class PixelStatus(
    @b_2("id") val id: Int? = null,
    @b_2("name") val name: String? = null
)
