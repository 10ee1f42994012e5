package co.melnoDex.app.data.remote

import json.JsonName

/**
 * Unlike Currency, id is a required String; name and symbol may be null.
 */
data class CurrencyItem(
        @JsonName("id")
        var id: String,
        @JsonName("name")
        var name: String?,
        @JsonName("symbol")
        var symbol: String?
)
