/*
 * Holds an area's name and id as parsed by Gson, plus two flags declared outside the constructor
 * that start false.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class Area(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("id")
    val id: String
) {
    /**
     * Set after parsing; because equals and hashCode read only name and id, toggling these flags
     * never changes equality, and copy() resets them to false.
     */
    var isSelected: Boolean = false
    var isParent: Boolean = false

    override fun toString(): String {
        return "Area(name=$name, id=$id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Area) return false

        if (name != other.name) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }
}
