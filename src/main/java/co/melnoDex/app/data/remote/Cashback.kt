/*
 * Gson-mapped pair of nullable cashback flags: terms acceptance and enabled state.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class Cashback(
    @SerializedName("acceptedTerms")
    var acceptedTerms: Boolean? = null,
    @SerializedName("isEnabled")
    var isEnabled: Boolean? = null
)
