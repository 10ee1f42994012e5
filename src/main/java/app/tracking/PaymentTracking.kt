/*
 * Sends one AppsFlyer event for each payment outcome, and sets the customer user id from a phone
 * number.
 */
package app.tracking

import android.content.Context
import co.melnoDex.app.data.remote.UserResponse
import com.appsflyer.AppsFlyerLib

/**
 * The payment screens' AppsFlyer events.
 */
object PaymentTracking {

    fun onResultReceived(context: Context) {
        AppsFlyerLib.getInstance().logEvent(context, "payment_result_received", null)
    }

    /**
     * user_id is null when the response carries no user.
     */
    fun onPaymentFailed(context: Context, user: UserResponse) {
        AppsFlyerLib.getInstance().logEvent(
            context, "payment_failed", mapOf("user_id" to user.user?.identifier)
        )
    }

    fun onPaymentSucceeded(context: Context, user: UserResponse, amount: String?) {
        AppsFlyerLib.getInstance().logEvent(
            context, "af_purchase", mapOf("user_id" to user.user?.identifier, "af_revenue" to amount)
        )
    }

    /**
     * Only sets the customer user id; context is unused and no event is logged.
     */
    fun onMobileNumber(context: Context, number: String) {
        AppsFlyerLib.getInstance().setCustomerUserId(number)
    }

    fun onPaymentFinished(context: Context) {
        AppsFlyerLib.getInstance().logEvent(context, "payment_finished", null)
    }
}
