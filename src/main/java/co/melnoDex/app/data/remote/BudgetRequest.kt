package co.melnoDex.app.data.remote

import yp.b_2

data class BudgetRequest(
    @b_2("budget")
    var budget: Int,
    @b_2("payment_code")
    var payment_code: Int?,
    @b_2("phone")
    var phone: String?,

    @b_2("paymentId")
    var paymentId: String?,

    @b_2("countryCode")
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
        // An Int is its own hash. With budget 100 and every other field null the result is 100 ×
        // 31⁴ = 92,352,100; larger budgets wrap silently on overflow.
        var result = budget
        // Null and 0 hash alike here, but equals still tells them apart.
        result = 31 * result + (payment_code ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (paymentId?.hashCode() ?: 0)
        result = 31 * result + (countryCode?.hashCode() ?: 0)
        return result
    }
}
