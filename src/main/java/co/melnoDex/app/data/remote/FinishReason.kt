/*
 * Gson model of a reason with identifier, text, icon and id.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class FinishReason(
    @SerializedName("identifier")
    val identifier: Int? = null,

    @SerializedName("reason")
    val reason: String? = null,

    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("id")
    val id: Int
){
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isSelected = false
}
