/*
 * Gson model of one objective, with nullable fields matching its JSON keys.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class Objectives(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: String? = null
) {
    /**
     * Declared in the class body, so equals, hashCode and copy ignore both flags, and copy resets
     * them to false.
     */
    var isSelected = false
    var isDisabled = false
}
