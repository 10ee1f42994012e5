package co.melnoDex.app.data.remote.validations

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so an empty instance can be built.
 */
data class Currency(
    @field:b_2("symbol") val symbol: String? = null,
    @field:b_2("name") val name: String? = null,
    @field:b_2("id") val id: Int? = null
)
