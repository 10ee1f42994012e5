package co.melnoDex.app.data.remote.videoCreation

import com.google.gson.annotations.SerializedName

/**
 * When built without arguments, id is -1 rather than null.
 */
data class Status(
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("name")
    val name: String? = null
)
