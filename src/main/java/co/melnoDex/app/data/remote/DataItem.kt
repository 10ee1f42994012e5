package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null; type and name may be null.
 */
data class DataItem(
    @field:JsonName("id")

    var id: String,

    @field:JsonName("type")
    var type: String?,

    @field:JsonName("name")
    var name: String?,
)
