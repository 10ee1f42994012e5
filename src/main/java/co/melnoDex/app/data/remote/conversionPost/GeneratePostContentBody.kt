package co.melnoDex.app.data.remote.conversionPost

import yp.b_2

/**
 * Both fields default to null, so the no-arg constructor builds an empty body.
 */
data class GeneratePostContentBody(
    @b_2("content")
    val content: String? = null,
    @b_2("fieldName")
    val fieldName: String? = null
)
