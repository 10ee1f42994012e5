package co.melnoDex.app.data.remote

import yp.b_2

data class FinishReason(
    @b_2("identifier")
    val identifier: Int? = null,

    @b_2("reason")
    val reason: String? = null,

    @b_2("icon")
    val icon: String? = null,

    @b_2("id")
    val id: Int
){
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and copies start
     * unselected.
     */
    var isSelected = false
}
