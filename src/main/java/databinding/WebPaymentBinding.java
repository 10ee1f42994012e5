/*
 * Keeps a payment page's toolbar and WebView as fields set by the constructor, with no lookup
 * here. getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by the payment web pages: variant 0 is activity_ebanks, 1 is activity_paymob.
 */
public final class WebPaymentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final WebView wvPayment;
    public final int variant;

    public WebPaymentBinding(ConstraintLayout rootView, Toolbar toolbar, WebView wvPayment, int variant) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.wvPayment = wvPayment;
        // Stored as given with no range check, so a value other than 0 or 1 is kept unchanged.
        this.variant = variant;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
