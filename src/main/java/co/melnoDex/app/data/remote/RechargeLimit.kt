/*
 * Holds a monthly recharge limit snapshot that Gson decodes from JSON, with @field:SerializedName
 * binding each JSON key to its backing field.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a body missing any key still decodes, and
 * callers must handle null for each amount, the currency and the renewal date.
 */
data class RechargeLimit(
    @field:SerializedName("hasExceededMonthlyRechargeLimit")
    val hasExceededMonthlyRechargeLimit: Boolean? = null,
    @field:SerializedName("rechargeLimit")
    val rechargeLimit: Double? = null,
    @field:SerializedName("rechargedAmount")
    val rechargedAmount: Double? = null,
    @field:SerializedName("remainingMonthlyRechargeLimit")
    val remainingMonthlyRechargeLimit: Double? = null,
    @field:SerializedName("currentBalance")
    val currentBalance: Double? = null,
    @field:SerializedName("currency")
    val currency: Currency? = null,
    @field:SerializedName("renewalDate")
    val renewalDate: String? = null
)
