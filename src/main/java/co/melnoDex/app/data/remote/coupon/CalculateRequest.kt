/*
 * Gson-mapped request body that pairs a redeem code with a budget, both kept as nullable strings.
 */
package co.melnoDex.app.data.remote.coupon

import com.google.gson.annotations.SerializedName

data class CalculateRequest(
    @SerializedName("redeemCode")
    val redeemCode: String? = null,
    @SerializedName("budget")
    val budget: String? = null
)
{
    override fun toString(): String {
        return "CalculateRequest(redeemCode=$redeemCode, budget=$budget)"
    }
}
