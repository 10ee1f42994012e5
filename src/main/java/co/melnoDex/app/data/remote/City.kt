/*
 * City with a required id and an optional name, plus local selection state.
 */
package co.melnoDex.app.data.remote

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("id")
    val id: String ){
    var isSelected: Boolean = false
    var selectedAreas: ArrayList<Area>? = null

    companion object {
        /**
         * getDisplayName maps this id to the localized all-cities label.
         */
        const val ALL_ID = "-1"
    }
}
