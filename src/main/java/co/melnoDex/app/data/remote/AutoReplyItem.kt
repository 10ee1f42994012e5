/*
 * Represents one auto-reply entry with its id, name, creation time string, active flag and
 * template id.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class AutoReplyItem(
    @SerializedName("id")
    var id: String,

    @SerializedName("name")
    var name: String?,

    @SerializedName("createdAt")
    var createdAt: String?,

    @SerializedName("isActive")
    var isActive: Boolean?,

    @SerializedName("templateId")
    var templateId: String?
) {
    override fun toString(): String {
        return "AutoReplyItem(id=$id, name=$name, createdAt=$createdAt, isActive=$isActive, templateId=$templateId)"
    }

    /**
     * Compares each constructor field in turn and returns false at the first mismatch, so two
     * items with the same id but a different isActive are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoReplyItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (createdAt != other.createdAt) return false
        if (isActive != other.isActive) return false
        if (templateId != other.templateId) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the non-null id and folds in each nullable field with the multiplier 31,
        // using 0 for null.
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (isActive?.hashCode() ?: 0)
        result = 31 * result + (templateId?.hashCode() ?: 0)
        return result
    }
}
