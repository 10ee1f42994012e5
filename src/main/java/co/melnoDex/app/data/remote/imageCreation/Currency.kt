/*
 * Describes the currency nested inside CostOfImage by its numeric id, display name and symbol.
 */
package co.melnoDex.app.data.remote.imageCreation

import com.google.gson.annotations.SerializedName

data class Currency(@SerializedName("id") val id: Int? = null,
                    @SerializedName("name") val name: String? = null,
                    @SerializedName("symbol") val symbol: String? = null)
