package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Every amount is a nullable string with no default, so callers must pass each one and parse it
 * before doing arithmetic.
 */
data class CurrentBalance(
    @field:JsonName("currentBalance")
    var currentBalance: String?,

    @field:JsonName("totalCharged")
    var totalCharged: String?,

    @field:JsonName("totalSpend")
    var totalSpend: String?,

    @field:JsonName("availableForRefund")
    var availableForRefund: String?,

    @field:JsonName("totalPromotionalBalance")
    var totalPromotionalBalance: String?,

    @field:JsonName("totalBlockedBalance")
    var totalBlockedBalance: String?,
)
