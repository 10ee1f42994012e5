/*
 * Holds a Gson-mapped image price: a numeric amount with its nested Currency.
 */
package co.melnoDex.app.data.remote.imageCreation

import com.google.gson.annotations.SerializedName

data class CostOfImage(@SerializedName("amount") val amount: Double? = null,
                       @SerializedName("currency") val currency: Currency? = null)
