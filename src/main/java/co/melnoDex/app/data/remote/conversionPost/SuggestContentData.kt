package co.melnoDex.app.data.remote.conversionPost

import yp.b_2

/**
 * content defaults to null, so the no-arg constructor leaves it unset.
 */
data class SuggestContentData(
    @b_2("content")
    val content: String? = null
)
