/*
 * Gson-mapped reply carrying the deletion date, read from the snake_case key deletion_date and
 * kept as unparsed text.
 */
package co.melnoDex.app.data.remote.deleteAccount

import com.google.gson.annotations.SerializedName

data class AccountDeactivated(
    @SerializedName("deletion_date")
    val deletionDate: String? = null
)
{
    override fun toString(): String {
        return "AccountDeactivated(deletionDate=$deletionDate)"
    }
}
