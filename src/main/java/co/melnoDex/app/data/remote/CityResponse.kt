/*
 * City id and name from JSON; isSelected has no annotation, so Gson uses its field name.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class CityResponse(

    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String,
    var isSelected : Boolean? = false
)
