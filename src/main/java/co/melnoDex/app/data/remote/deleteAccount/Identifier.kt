/*
 * Gson-mapped pair of a numeric id and a type string, nested inside DeleteAccountReason.
 */
package co.melnoDex.app.data.remote.deleteAccount

import com.google.gson.annotations.SerializedName

data class Identifier(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("type")
    val type: String? = null
)
{
    override fun toString(): String {
        return "Identifier(id=$id, type=$type)"
    }
}
