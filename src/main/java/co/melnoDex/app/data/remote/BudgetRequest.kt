/*
 * Request body with a budget amount and an optional payment code, phone, payment id and country
 * code, which Gson serializes under the annotated keys.
 */
package co.melnoDex.app.data.remote

import com.google.gson.annotations.SerializedName

data class BudgetRequest(
    @SerializedName("budget")
    var budget: Int,
    @SerializedName("payment_code")
    var payment_code: Int?,
    @SerializedName("phone")
    var phone: String?,

    @SerializedName("paymentId")
    var paymentId: String?,

    @SerializedName("countryCode")
    val countryCode: String?
) {
    override fun toString(): String {
        return "BudgetRequest(" +
                "budget=$budget, " +
                "payment_code=$payment_code, " +
                "phone=$phone, " +
                "paymentId=$paymentId, " +
                "countryCode=$countryCode" +
                ")"
    }

    /**
     * Checks all five fields, including the nullable ones, so a null phone and an empty phone make
     * two requests unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BudgetRequest) return false

        if (budget != other.budget) return false
        if (payment_code != other.payment_code) return false
        if (phone != other.phone) return false
        if (paymentId != other.paymentId) return false
        if (countryCode != other.countryCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with the budget itself and adds payment_code as its raw value. For budget
        // 100, payment_code 5 and the rest null, the steps give 3105, 96255, 2983905 and 92501055,
        // and larger values wrap on Int overflow.
        var result = budget
        result = 31 * result + (payment_code ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (paymentId?.hashCode() ?: 0)
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        return result
    }
}
