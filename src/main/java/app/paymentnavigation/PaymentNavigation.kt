package app.paymentnavigation

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import co.melnoDex.app.data.remote.PaymentItem
import co.melnoDex.app.ui.main.mywallet.payments.selectPayment.SelectPaymentActivity
import ui.toJson

/**
 * Opens SelectPaymentActivity for [item] (as JSON under "PaymentItem") and [budget]; its result
 * comes back through [launcher].
 */
fun selectPayment(activity: Activity, item: PaymentItem, budget: Int, launcher: ActivityResultLauncher<Intent>) {
    val intent = Intent(activity, SelectPaymentActivity::class.java)
    intent.putExtra("PaymentItem", item.toJson())
    intent.putExtra("budget", budget)
    launcher.launch(intent)
}
