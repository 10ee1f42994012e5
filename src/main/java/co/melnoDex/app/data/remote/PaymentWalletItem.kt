package co.melnoDex.app.data.remote

import yp.b_2

/**
 * All fields are nullable. Amounts are Strings, but cashbackAmount is a Double. cashbackIncluded
 * defaults to false only when it is omitted in the constructor.
 */
data class PaymentWalletItem (
    @b_2("id") var id: String?,
    @b_2("name") var name: String?,
    @b_2("icon") var icon: String?,
    @b_2("paymentId") var paymentId: String?,
    @b_2("amount") var amount: String?,
    @b_2("amountAfterCommission") var amountAfterCommission: String?,
    @b_2("paidAt") var paidAt: String?,
    @b_2("cashbackIncluded") var cashbackIncluded: Boolean? = false,
    @b_2("cashbackAmount") var cashbackAmount: Double? = null,
    @b_2("expiredAt") var expiredAt: String? = null,

)
