package co.melnoDex.app.data.remote.coupon

import yp.b_2

/**
 * Both fields default to null, and budget is carried as text rather than a number.
 */
data class CalculateRequest(
    @b_2("redeemCode")
    val redeemCode: String? = null,
    @b_2("budget")
    val budget: String? = null
)
{
    override fun toString(): String {
        return "CalculateRequest(redeemCode=$redeemCode, budget=$budget)"
    }
}
