package co.melnoDex.app.data.remote.deleteAccount

import yp.b_2

/**
 * deletionDate stays as raw text and is null when absent; nothing here parses it.
 */
data class AccountDeactivated(
    @b_2("deletion_date")
    val deletionDate: String? = null
)
{
    override fun toString(): String {
        return "AccountDeactivated(deletionDate=$deletionDate)"
    }
}
