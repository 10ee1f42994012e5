package co.melnoDex.app.data.remote.videoCreation

import yp.b_2

/**
 * Both ratios and each entry in it may be null; id has no b_2 key.
 */
data class SupportedPlatForm(
    @b_2("name")
    val name: String? = null,
    @b_2("ratios")
    val ratios: List<Ratio?>? = null,
    val id: Int? = null
)
