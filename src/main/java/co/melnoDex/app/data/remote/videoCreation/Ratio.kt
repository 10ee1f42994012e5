package co.melnoDex.app.data.remote.videoCreation

import yp.b_2

/**
 * Width and height are strings, not numbers, and a null active is distinct from false.
 */
data class Ratio(
    @b_2("creatomateTemplateId")
    val creatomateTemplateId: String? = null,
    @b_2("name")
    val name: String? = null,
    @b_2("ratio")
    val ratio: String? = null,
    @b_2("height")
    val height: String? = null,
    @b_2("url")
    val url: String? = null,
    @b_2("width")
    val width: String? = null,
    @b_2("active")
    val active: Boolean? = null,
)
