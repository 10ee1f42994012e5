package co.melnoDex.app.data.remote.deleteAccount

import yp.b_2

/**
 * Both fields are nullable; equals and hashCode compare id and type together.
 */
data class Identifier(
    @b_2("id")
    val id: Int? = null,
    @b_2("type")
    val type: String? = null
)
{
    override fun toString(): String {
        return "Identifier(id=$id, type=$type)"
    }
}
