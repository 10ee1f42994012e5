// Stand-in for Stripe's PaymentSheet (com.stripe.android.paymentsheet, not served). Card payments
// through Stripe are not rebuilt: presenting the sheet takes no payment and answers Failed, so the
// app shows its own failed result and the balance stays as it was.
package com.stripe.android.paymentsheet

import androidx.activity.ComponentActivity

class PaymentSheet(
    private val activity: ComponentActivity,
    private val callback: PaymentSheetResultCallback
) {

    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration?) {
        activity.runOnUiThread {
            callback.onPaymentSheetResult(
                PaymentSheetResult.Failed(IllegalStateException("Card payments are not available"))
            )
        }
    }

    class CustomerConfiguration(val id: String, val ephemeralKeySecret: String)

    class Address(val country: String? = null)

    class BillingDetails(val address: Address? = null)

    class Configuration(
        val merchantDisplayName: String,
        val customer: CustomerConfiguration? = null,
        val defaultBillingDetails: BillingDetails? = null,
        val allowsDelayedPaymentMethods: Boolean = false
    )
}
