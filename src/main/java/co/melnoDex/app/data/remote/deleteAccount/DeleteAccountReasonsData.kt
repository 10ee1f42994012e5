package co.melnoDex.app.data.remote.deleteAccount

import yp.b_2

/**
 * reasons may be null as well as empty; showDeleteText is nullable, so compare it with true.
 */
data class DeleteAccountReasonsData(
    @b_2("reasons")
    val reasons: List<DeleteAccountReason>? = null,
    @b_2("showDeleteText")
    val showDeleteText: Boolean? = null
)
{
    override fun toString(): String {
        return "DeleteAccountReasonsData(reasons=$reasons, showDeleteText=$showDeleteText)"
    }
}
