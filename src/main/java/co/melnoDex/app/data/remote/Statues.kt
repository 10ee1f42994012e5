package co.melnoDex.app.data.remote

import yp.b_2

/**
 * Both fields default to null; isSelected is left out of the generated equals and copy.
 */
data class Statues(
    @b_2("name")
    val name: String? = null,

    @b_2("status")
    val status: String? = null
) {
    var isSelected = false
}
