/*
 * Gson model of an item's id, type and name, read from matching JSON keys.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class DataItem(
    @field:SerializedName("id")

    var id: String,

    @field:SerializedName("type")
    var type: String?,

    @field:SerializedName("name")
    var name: String?,
)
