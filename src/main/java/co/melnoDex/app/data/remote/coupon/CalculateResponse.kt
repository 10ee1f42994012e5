/*
 * Gson-mapped result of a discount calculation: budget before and after discount, the discount
 * amount, percentage, cap and amount, all held as nullable strings.
 */
package co.melnoDex.app.data.remote.coupon

import com.google.gson.annotations.SerializedName

data class CalculateResponse(
    @SerializedName("redeemId")
    val redeemId: String? = null,
    @SerializedName("budget")
    val budget: String? = null,
    @SerializedName("budgetAfterDiscount")
    val budgetAfterDiscount: String? = null,
    @SerializedName("discountAmount")
    val discountAmount: String? = null,
    @SerializedName("percentage")
    val percentage: String? = null,
    @SerializedName("cap")
    val cap: String? = null,
    @SerializedName("amount")
    val amount: String? = null
) {
    /**
     * Declared in the body rather than the constructor, so the generated equals, hashCode and copy
     * ignore it, and the toString below omits it.
     */
    var code: String? = null
    override fun toString(): String {
        return "CalculateResponse(redeemId=$redeemId, budget=$budget, budgetAfterDiscount=$budgetAfterDiscount, discountAmount=$discountAmount, percentage=$percentage, cap=$cap, amount=$amount)"
    }
}
