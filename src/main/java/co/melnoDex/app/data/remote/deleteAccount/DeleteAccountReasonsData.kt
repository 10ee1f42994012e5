/*
 * Gson-mapped list of account-deletion reasons plus a flag for whether deletion text should show;
 * both are null when missing from the JSON.
 */
package co.melnoDex.app.data.remote.deleteAccount

import com.google.gson.annotations.SerializedName

data class DeleteAccountReasonsData(
    @SerializedName("reasons")
    val reasons: List<DeleteAccountReason>? = null,
    @SerializedName("showDeleteText")
    val showDeleteText: Boolean? = null
)
{
    override fun toString(): String {
        return "DeleteAccountReasonsData(reasons=$reasons, showDeleteText=$showDeleteText)"
    }
}
