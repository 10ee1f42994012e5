/*
 * One selectable reason for deleting an account: numeric id, display name and a nested Identifier
 * object, all nullable.
 */
package co.melnoDex.app.data.remote.deleteAccount

import com.google.gson.annotations.SerializedName

data class DeleteAccountReason(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("identifier")
    val identifier: Identifier? = null,
    @SerializedName("name")
    val name: String? = null
) {
    override fun toString(): String {
        return "DeleteAccountReason(id=$id, identifier=$identifier, name=$name)"
    }
}
