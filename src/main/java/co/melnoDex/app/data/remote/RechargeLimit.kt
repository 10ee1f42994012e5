package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so an instance can be built with no arguments and any absent value
 * stays null.
 */
data class RechargeLimit(
    @field:b_2("hasExceededMonthlyRechargeLimit")
    val hasExceededMonthlyRechargeLimit: Boolean? = null,
    @field:b_2("rechargeLimit")
    val rechargeLimit: Double? = null,
    @field:b_2("rechargedAmount")
    val rechargedAmount: Double? = null,
    @field:b_2("remainingMonthlyRechargeLimit")
    val remainingMonthlyRechargeLimit: Double? = null,
    @field:b_2("currentBalance")
    val currentBalance: Double? = null,
    @field:b_2("currency")
    val currency: Currency? = null,
    @field:b_2("renewalDate")
    val renewalDate: String? = null
)
