/*
 * Opens a payment page in a WebView with JavaScript enabled. The page URL comes from the Iframe
 * intent extra. The activity finishes straight away when that extra is missing or blank. Page
 * navigation is handled by a PaymentWebViewClient built with this activity and 0. As in the other
 * payment screens, onCreate binds the views by hand before it calls super.onCreate.
 */
package co.melnoDex.app.ui.main.mywallet.payments.ebanks

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import databinding.WebPaymentBinding
import `in`.converted.flyerz.R
import webview.PaymentWebViewClient

class EbanksActivity : BaseActivity() {

    override fun getViewModel(): BaseViewModel? = null

    override fun setupObservers() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun setupViews() {
        // The key is EXTRA_IFRAME, also read by PaymobActivity.
        val url = intent.extras?.getString(EXTRA_IFRAME)
        val webView = binding.wvPayment
        if (url.isNullOrBlank()) {
            finish()
        } else {
            val paymentWebViewClient = PaymentWebViewClient(this, 0)
            webView.apply {
                webViewClient = paymentWebViewClient
                settings.javaScriptEnabled = true
                // The fallback is never used because blank URLs were rejected above.
                loadUrl(url ?: "")
            }
        }
    }

    override fun loadData() {
    }

    lateinit var binding: WebPaymentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.activity_ebanks, null, false)
        // Binds the layout by hand; id holds the view that is looked up next.
        var id = R.id.toolbar
        run bind@{
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) ?: return@bind
            id = R.id.tv_main_title
            // The title is looked up only so that a layout without it fails here; it is not kept
            // in the binding.
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_main_title) ?: return@bind
            id = R.id.wv_payment
            val wvPayment = ViewBindings.findChildViewById<WebView>(view, R.id.wv_payment) ?: return@bind
            val layout = view as ConstraintLayout
            // The last argument is 0 here and 1 in PaymobActivity.
            binding = WebPaymentBinding(layout, toolbar, wvPayment, 0)
            setContentView(layout)
            super.onCreate(savedInstanceState)
            return
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val EXTRA_IFRAME = "Iframe"
    }
}
