/*
 * Opens the Paymob payment page in a WebView and returns its outcome to the caller. setupViews
 * reads the same Iframe extra as EbanksActivity and finishes when it is missing or blank.
 * Otherwise it loads the page with JavaScript and DOM storage enabled and a PaymentWebViewClient
 * built with 1. handlePaymentResult checks a URL against the two success markers and, on a match,
 * sets a result carrying EXTRA_PAYMENT_STATUS and closes the activity. The layout is bound the
 * same way as in EbanksActivity, but from activity_paymob.
 */
package co.melnoDex.app.ui.main.mywallet.payments.paymob

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import co.melnoDex.app.ui.main.mywallet.payments.ebanks.EbanksActivity
import databinding.WebPaymentBinding
import `in`.converted.flyerz.R
import webview.PaymentWebViewClient

class PaymobActivity : BaseActivity() {

    override fun getViewModel(): BaseViewModel? = null

    override fun setupObservers() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun setupViews() {
        val url = intent.extras?.getString(EbanksActivity.EXTRA_IFRAME)
        val webView = binding.wvPayment
        if (url.isNullOrBlank()) {
            finish()
        } else {
            val paymentWebViewClient = PaymentWebViewClient(this, 1)
            webView.apply {
                webViewClient = paymentWebViewClient
                settings.javaScriptEnabled = true
                // DOM storage is turned on only on this page, not on the e-banks page.
                settings.domStorageEnabled = true
                loadUrl(url ?: "")
            }
        }
    }

    override fun loadData() {
    }

    lateinit var binding: WebPaymentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.activity_paymob, null, false)
        // Binds the layout by hand; id holds the view that is looked up next.
        var id = R.id.toolbar
        run bind@{
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) ?: return@bind
            id = R.id.tv_main_title
            ViewBindings.findChildViewById<TextView>(view, R.id.tv_main_title) ?: return@bind
            id = R.id.wv_payment
            val wvPayment = ViewBindings.findChildViewById<WebView>(view, R.id.wv_payment) ?: return@bind
            val layout = view as ConstraintLayout
            binding = WebPaymentBinding(layout, toolbar, wvPayment, 1)
            setContentView(layout)
            super.onCreate(savedInstanceState)
            return
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        // Reports status 2 for a successful payment and 3 for a failed one.
        fun handlePaymentResult(activity: PaymobActivity, url: String) {
            // The checks run in order, so a URL holding both markers counts as accepted; for
            // "...?success=false&id=9" only the second branch matches, so the status is 3.
            when {
                url.contains(PAYMOB_ACCEPTED) -> {
                    val resultIntent = Intent()
                    val bundle = Bundle().apply {
                        putInt("EXTRA_PAYMENT_STATUS", 2)
                    }
                    resultIntent.putExtras(bundle)
                    // RESULT_OK is set for both outcomes, so the caller must read
                    // EXTRA_PAYMENT_STATUS to tell them apart.
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                    activity.finish()
                }
                url.contains(PAYMOB_CANCELLED) -> {
                    val resultIntent = Intent()
                    val bundle = Bundle().apply {
                        putInt("EXTRA_PAYMENT_STATUS", 3)
                    }
                    resultIntent.putExtras(bundle)
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                    activity.finish()
                }
                else -> return
            }
        }

        /**
         * Both markers are matched as plain substrings anywhere in the URL, including its path or
         * fragment; any other URL leaves the page open.
         */
        const val PAYMOB_ACCEPTED = "success=true"
        const val PAYMOB_CANCELLED = "success=false"
    }
}
