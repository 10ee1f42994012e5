package co.melnoDex.app.data.remote.coupon

import yp.b_2

data class CalculateResponse(
    @b_2("redeemId")
    val redeemId: String? = null,
    @b_2("budget")
    val budget: String? = null,
    @b_2("budgetAfterDiscount")
    val budgetAfterDiscount: String? = null,
    @b_2("discountAmount")
    val discountAmount: String? = null,
    @b_2("percentage")
    val percentage: String? = null,
    @b_2("cap")
    val cap: String? = null,
    @b_2("amount")
    val amount: String? = null
) {
    /**
     * Declared outside the constructor, so code is left out of equals, hashCode, copy and the
     * component functions, and the toString below omits it.
     */
    var code: String? = null
    override fun toString(): String {
        return "CalculateResponse(redeemId=$redeemId, budget=$budget, budgetAfterDiscount=$budgetAfterDiscount, discountAmount=$discountAmount, percentage=$percentage, cap=$cap, amount=$amount)"
    }
}
