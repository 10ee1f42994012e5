package webview

import android.app.Activity
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import app.areas.sheet.DeferredAction
import co.melnoDex.app.ui.main.mywallet.payments.paymob.PaymobActivity

/**
 * Watches the payment page's URLs. Kind 1 (PaymobActivity) reports the page's result; kind 0
 * (EbanksActivity) closes the page with status 1 once the gateway sends the user back.
 */
class PaymentWebViewClient(val activity: Activity, val kind: Int) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (url == null) return
        when (kind) {
            1 -> PaymobActivity.handlePaymentResult(activity as PaymobActivity, url)
            else -> if (url.contains(PaymobActivity.PAYMOB_ACCEPTED) || url.contains(PaymobActivity.PAYMOB_CANCELLED)) {
                DeferredAction(activity, 11).invoke()
            }
        }
    }
}
