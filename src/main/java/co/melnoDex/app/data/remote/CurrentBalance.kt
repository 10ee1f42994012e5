/*
 * Gson maps JSON balance keys onto these fields through the SerializedName annotations.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Amounts arrive as nullable Strings, so callers must parse them and handle keys missing from the
 * response.
 */
data class CurrentBalance(
    @field:SerializedName("currentBalance")
    var currentBalance: String?,

    @field:SerializedName("totalCharged")
    var totalCharged: String?,

    @field:SerializedName("totalSpend")
    var totalSpend: String?,

    @field:SerializedName("availableForRefund")
    var availableForRefund: String?,

    @field:SerializedName("totalPromotionalBalance")
    var totalPromotionalBalance: String?,

    @field:SerializedName("totalBlockedBalance")
    var totalBlockedBalance: String?,
)
