package co.melnoDex.app.data.remote.coupon

import yp.b_2

/**
 * cap is an Int here, whereas CalculateResponse carries cap as a String.
 */
data class CouponData(
    @b_2("amount")
    val amount: String? = null,
    @b_2("cap")
    val cap: Int? = null,
    @b_2("code")
    val code: String? = null,
    @b_2("name")
    val name: String? = null,
    @b_2("type")
    val type: String? = null
) {
    override fun toString(): String {
        return "CouponData(amount=$amount, cap=$cap, code=$code, name=$name, type=$type)"
    }
}
