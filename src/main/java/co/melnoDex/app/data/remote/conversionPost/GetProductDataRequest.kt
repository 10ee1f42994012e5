package co.melnoDex.app.data.remote.conversionPost

import yp.b_2

/**
 * url defaults to null, so the no-arg constructor leaves it unset.
 */
data class GetProductDataRequest(
    @b_2("url")
    val url: String? = null
)
