/*
 * A selectable option keyed by a string id, using the three fixed ids below.
 */
package co.melnoDex.app.data.local.entities

data class WorkType(val id: String, val title: Int, val icon: Int) {
    /**
     * Declared in the body, so isSelected is left out of equals, hashCode and copy; two instances
     * differing only in selection compare equal.
     */
    var isSelected = false
    companion object {
        const val ONLINE = "online"
        const val OFFLINE = "offline"
        const val BOTH = "both"
    }
}
