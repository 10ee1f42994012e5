/*
 * Gson model of a goal; the JSON keys title and status fill the properties name and enabled, and
 * only id, name, enabled and type are declared non-nullable.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class Goal(
    @SerializedName("id")
    var id: String,
    @SerializedName("title")
    var name: String,
    @SerializedName("status")
    var enabled: Boolean,
    @SerializedName("businessId")
    var businessId: String?,
    @SerializedName("pixel")
    var pixel: Pixel?,
    @SerializedName("type")
    var type: String,
    @SerializedName("description")
    var description: String?,
    @SerializedName("images")
    var images: Map<String, String>?,
    @SerializedName("destination")
    var destination: Int?,
    @SerializedName("icon")
    var icon: String?,
    @SerializedName("welmeTix")
    var welmeTix: List<WelmeTix>?,
) {
    /**
     * This flag and the next sit in the class body, so equals, hashCode and copy ignore them and
     * each starts false.
     */
    var isSelected: Boolean = false
    var isWaitingList: Boolean = false
}
