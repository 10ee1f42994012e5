/*
 * Gson model of a currency entry whose id is a String, unlike the Int id in Currency.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class CurrencyItem(
        @SerializedName("id")
        var id: String,
        @SerializedName("name")
        var name: String?,
        @SerializedName("symbol")
        var symbol: String?
)
