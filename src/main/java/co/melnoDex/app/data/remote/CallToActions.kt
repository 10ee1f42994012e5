/*
 * Holds a call-to-action option with an id, a name and an action value. With no SerializedName
 * annotations, Gson uses the property names as JSON keys.
 */
package co.melnoDex.app.data.remote

data class CallToActions(
    val id: String,
    val name: String?,
    val callToAction: String?
) {
    /**
     * Selection state lives outside the constructor, so equals and hashCode ignore it and copy()
     * resets it to false.
     */
    var isSelected: Boolean = false

    override fun toString(): String {
        return "CallToActions(id=$id, name=$name, callToAction=$callToAction)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallToActions) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (callToAction != other.callToAction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (callToAction?.hashCode() ?: 0)
        return result
    }
}
