// Stand-in for Stripe's PaymentSheetResultCallback (com.stripe.android.paymentsheet, not served).
package com.stripe.android.paymentsheet

fun interface PaymentSheetResultCallback {
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}
