package co.melnoDex.app.data.remote

import yp.b_2

/**
 * Property names differ from their keys: name is read from "title", enabled from "status".
 */
data class Goal(
    @b_2("id")
    var id: String,
    @b_2("title")
    var name: String,
    @b_2("status")
    var enabled: Boolean,
    @b_2("businessId")
    var businessId: String?,
    @b_2("pixel")
    var pixel: Pixel?,
    @b_2("type")
    var type: String,
    @b_2("description")
    var description: String?,
    @b_2("images")
    var images: Map<String, String>?,
    @b_2("destination")
    var destination: Int?,
    @b_2("icon")
    var icon: String?,
    @b_2("welmeTix")
    var welmeTix: List<WelmeTix>?,
) {
    /**
     * These flags are outside the constructor, so equals, hashCode and copy ignore them; copies
     * reset both to false.
     */
    var isSelected: Boolean = false
    var isWaitingList: Boolean = false
}
