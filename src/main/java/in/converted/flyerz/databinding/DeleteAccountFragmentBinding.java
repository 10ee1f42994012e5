/*
 * Inflates or binds the first account-deletion screen and checks that every listed child is
 * present before it builds the binding. inflate only creates the view tree and passes it to bind.
 * bind looks up each child by id in a fixed order and wraps the error and toolbar includes in
 * their own bindings. The first missing child ends the chain and is reported by its resource name,
 * and the root must be a ConstraintLayout.
 */
package in.converted.flyerz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.ui.binding.AdReferenceBinding;
import databinding.ToolbarBinding;
import in.converted.flyerz.R;

/**
 * Binding for delete_account_fragment, the first step of account deletion: the reasons list, the refundable
 * balance, the create-ad and refund links, the included error layout and toolbar.
 */
public final class DeleteAccountFragmentBinding implements ViewBinding {
    /**
     * This is the same object that getRoot returns, and the cast in bind guarantees it is a
     * ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    public final MaterialButton btnContinue;
    /**
     * Wraps the view found under layout_error; the raw include view itself is not kept.
     */
    public final AdReferenceBinding layoutError;
    public final RecyclerView rvReasons;
    public final ToolbarBinding toolbar;
    public final TextView tvAvailableBalance;
    public final TextView tvCreateAd;
    public final TextView tvCurrency;
    public final TextView tvRequestRefund;
    public final TextView tvSubtitle2;
    public final TextView tvSubtitle3;

    private DeleteAccountFragmentBinding(ConstraintLayout rootView, MaterialButton btnContinue,
            AdReferenceBinding layoutError, RecyclerView rvReasons, ToolbarBinding toolbar, TextView tvAvailableBalance,
            TextView tvCreateAd, TextView tvCurrency, TextView tvRequestRefund, TextView tvSubtitle2,
            TextView tvSubtitle3) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.layoutError = layoutError;
        this.rvReasons = rvReasons;
        this.toolbar = toolbar;
        this.tvAvailableBalance = tvAvailableBalance;
        this.tvCreateAd = tvCreateAd;
        this.tvCurrency = tvCurrency;
        this.tvRequestRefund = tvRequestRefund;
        this.tvSubtitle2 = tvSubtitle2;
        this.tvSubtitle3 = tvSubtitle3;
    }

    @NonNull
    public static DeleteAccountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent gives the root layout params suited to it, while attach set to false
        // keeps the returned view as the layout root rather than parent.
        View view = inflater.inflate(R.layout.delete_account_fragment, parent, false);
        // parent is @Nullable, yet attachToParent set to true needs a non-null parent, or addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // Because bind is public, a view that is already inflated can be bound the same way.
        return bind(view);
    }

    @NonNull
    public static DeleteAccountFragmentBinding bind(@NonNull View view) {
        // id always holds the lookup in progress, so when a check fails, control falls through to
        // the throw with the id that was missing. For example, if btn_continue and layout_error
        // are found but rv_reasons is not, id is R.id.rv_reasons, the message ends with the full
        // resource name of rv_reasons, and the later views are never looked up.
        int id = R.id.btn_continue;
        // findChildViewById searches below view, skips view itself and returns null when nothing
        // matches. Assigning the result to MaterialButton throws ClassCastException if the id
        // belongs to another type of view.
        MaterialButton btnContinue = ViewBindings.findChildViewById(view, id);
        if (btnContinue != null) {
            id = R.id.layout_error;
            View layoutError = ViewBindings.findChildViewById(view, id);
            if (layoutError != null) {
                id = R.id.rv_reasons;
                RecyclerView rvReasons = ViewBindings.findChildViewById(view, id);
                if (rvReasons != null) {
                    id = R.id.toolbar;
                    View toolbar = ViewBindings.findChildViewById(view, id);
                    if (toolbar != null) {
                        id = R.id.tv_available_balance;
                        TextView tvAvailableBalance = ViewBindings.findChildViewById(view, id);
                        if (tvAvailableBalance != null) {
                            id = R.id.tv_create_ad;
                            TextView tvCreateAd = ViewBindings.findChildViewById(view, id);
                            if (tvCreateAd != null) {
                                id = R.id.tv_currency;
                                TextView tvCurrency = ViewBindings.findChildViewById(view, id);
                                if (tvCurrency != null) {
                                    id = R.id.tv_request_refund;
                                    TextView tvRequestRefund = ViewBindings.findChildViewById(view, id);
                                    if (tvRequestRefund != null) {
                                        id = R.id.tv_subtitle_2;
                                        TextView tvSubtitle2 = ViewBindings.findChildViewById(view, id);
                                        if (tvSubtitle2 != null) {
                                            id = R.id.tv_subtitle_3;
                                            TextView tvSubtitle3 = ViewBindings.findChildViewById(view, id);
                                            if (tvSubtitle3 != null) {
                                                // The cast requires the root passed to bind to be a
                                                // ConstraintLayout; the error and toolbar includes
                                                // are bound only after all ten lookups succeed.
                                                return new DeleteAccountFragmentBinding((ConstraintLayout) view,
                                                        btnContinue, AdReferenceBinding.bind(layoutError), rvReasons,
                                                        ToolbarBinding.bind(toolbar), tvAvailableBalance, tvCreateAd,
                                                        tvCurrency, tvRequestRefund, tvSubtitle2, tvSubtitle3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed check. getResourceName turns the id into a
        // package:type/entry name, and itself throws Resources.NotFoundException if these
        // resources do not know the id.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
