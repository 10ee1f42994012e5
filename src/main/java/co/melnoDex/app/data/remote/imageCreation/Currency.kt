package co.melnoDex.app.data.remote.imageCreation

import yp.b_2

/**
 * Every default is null, so Currency() builds an all-null instance.
 */
data class Currency(@b_2("id") val id: Int? = null,
                    @b_2("name") val name: String? = null,
                    @b_2("symbol") val symbol: String? = null)
