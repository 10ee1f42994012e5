package co.melnoDex.app.data.remote

import yp.b_2

/**
 * One default text plus optional alternatives. Either one may be null.
 */
data class ConversionText(
    @b_2("default")
    val jsonMemberDefault: String? = null,
    @b_2("optional")
    val optional: List<String>? = null
)
