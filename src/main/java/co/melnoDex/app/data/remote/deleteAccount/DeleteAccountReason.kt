package co.melnoDex.app.data.remote.deleteAccount

import yp.b_2

/**
 * toString embeds the Identifier's own toString, so its output follows that class's format.
 */
data class DeleteAccountReason(
    @b_2("id")
    val id: Int? = null,
    @b_2("identifier")
    val identifier: Identifier? = null,
    @b_2("name")
    val name: String? = null
) {
    override fun toString(): String {
        return "DeleteAccountReason(id=$id, identifier=$identifier, name=$name)"
    }
}
