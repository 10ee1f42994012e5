/*
 * Gson-mapped name and status pair; isSelected, declared outside the constructor, is left out of
 * equals and hashCode.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class Statues(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("status")
    val status: String? = null
) {
    var isSelected = false
}
