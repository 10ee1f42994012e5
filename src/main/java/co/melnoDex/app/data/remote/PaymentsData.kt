package co.melnoDex.app.data.remote

import yp.b_2

/**
 * Both fields are nullable, so a missing payment-method list stays null rather than empty.
 */
data class PaymentsData(
    @b_2("paymentMethods") var paymentMethods: ArrayList<PaymentItem>?,
    @b_2("announcement") var announcement: String?,
)
