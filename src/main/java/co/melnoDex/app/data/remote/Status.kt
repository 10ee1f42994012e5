/*
 * Gson-mapped status with a nullable numeric id and name, both mutable.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("name")
    var name: String?
)
