/*
 * Selectable tree node of targets, with audienceSize mapped to users; addRemoveTempTarget mirrors
 * a leaf's selection into a caller's list by id.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class Targets(
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("audienceSize")
    var users: Int? = 0,
    @SerializedName("isSelected")
    var isSelected: Boolean = false,
    var child: List<Targets>? = null
) {
    /**
     * Only leaves act: when selected, this node is added once; when deselected, every entry
     * sharing its id is removed.
     */
    fun addRemoveTempTarget(targets: ArrayList<Targets>) {
        if (child.isNullOrEmpty()) {
            if (isSelected) {
                var isExist = targets.find { it.id == id }
                //add
                if (isExist == null) {
                    targets.add(this)
                }
            } else {
                //remove
                targets.removeAll { item: Targets -> item.id == this.id }
            }
        }

    }

    /**
     * Name only, for display.
     */
    override fun toString(): String {
        return name
    }

}
