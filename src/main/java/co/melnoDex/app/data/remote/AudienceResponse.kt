/*
 * Carries an audience option with its id, its name and a flag telling whether it has cities, and
 * equality and hashing cover all three fields.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class AudienceResponse(
        @SerializedName("id")
        var id: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("has_cities")
        var has_cities: Boolean? = false,
) {
    override fun toString(): String {
        return "AudienceResponse(id=$id, name=$name, has_cities=$has_cities)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudienceResponse) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (has_cities != other.has_cities) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        // Null and false are distinct here: null hashes as 0 and false as Boolean's 1237, and
        // equals treats them as unequal.
        result = 31 * result + (has_cities?.hashCode() ?: 0)
        return result
    }
}
