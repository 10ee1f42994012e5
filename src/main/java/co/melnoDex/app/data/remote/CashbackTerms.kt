/*
 * Four nullable terms strings, each read from its same-named JSON key; declaration order does not
 * affect Gson mapping.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class CashbackTerms(
    @SerializedName("terms3")
    val terms3: String? = null,
    @SerializedName("terms1")
    val terms1: String? = null,
    @SerializedName("terms2")
    val terms2: String? = null,
    @SerializedName("terms4")
    val terms4: String? = null
)
