/*
 * Describes a currency decoded from JSON as symbol, name and integer id, each null if absent.
 */
package co.melnoDex.app.data.remote.validations

import com.google.gson.annotations.SerializedName

data class Currency(
    @field:SerializedName("symbol") val symbol: String? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("id") val id: Int? = null
)
