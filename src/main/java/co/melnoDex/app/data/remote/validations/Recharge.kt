/*
 * Holds a single minAmount integer from JSON, null when the key is missing.
 */
package co.melnoDex.app.data.remote.validations

import com.google.gson.annotations.SerializedName

data class Recharge(
    @field:SerializedName("minAmount") val minAmount: Int? = null
)
