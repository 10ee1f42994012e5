/*
 * Gson-mapped coupon description with code, name, type, amount and cap, each nullable with a null
 * default when the key is absent.
 */
package co.melnoDex.app.data.remote.coupon

import com.google.gson.annotations.SerializedName

data class CouponData(
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("cap")
    val cap: Int? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("type")
    val type: String? = null
) {
    override fun toString(): String {
        return "CouponData(amount=$amount, cap=$cap, code=$code, name=$name, type=$type)"
    }
}
