/*
 * Inflates or binds one wallet transaction row. inflate passes the new view to bind, which looks
 * up the row's ten children in a fixed order and hands the refund panel to
 * LayoutRefundProgressBinding.bind. The first missing child ends the chain and is reported by its
 * resource name. The root is kept private and reached through getRoot, which returns it as a
 * ConstraintLayout.
 */
package in.converted.flyerz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.converted.flyerz.R;

/** One row of the wallet transaction list, with its refund progress panel. */
public final class ItemWalletTransactionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivStatus;
    public final TextView tvTitle;
    public final TextView tvTitle2;
    public final TextView tvDate;
    public final TextView tvNo;
    public final TextView tvAmount;
    /**
     * Kept as a plain View, so a view of any type under vw_empty_second passes the lookup.
     */
    public final View vwEmptySecond;
    public final TextView tvAmountSecond;
    public final TextView tvStatus;
    /**
     * Its root is the same view that bind finds under l_refund_progress, so that view must be a
     * ConstraintLayout.
     */
    public final LayoutRefundProgressBinding lRefundProgress;

    private ItemWalletTransactionBinding(ConstraintLayout rootView, ImageView ivStatus, TextView tvTitle, TextView tvTitle2, TextView tvDate, TextView tvNo, TextView tvAmount, View vwEmptySecond, TextView tvAmountSecond, TextView tvStatus, LayoutRefundProgressBinding lRefundProgress) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.tvDate = tvDate;
        this.tvNo = tvNo;
        this.tvAmount = tvAmount;
        this.vwEmptySecond = vwEmptySecond;
        this.tvAmountSecond = tvAmountSecond;
        this.tvStatus = tvStatus;
        this.lRefundProgress = lRefundProgress;
    }

    @NonNull
    public static ItemWalletTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params, while attach set to false keeps the row root as the
        // returned view. attachToParent set to true needs a non-null parent, or addView throws.
        View view = inflater.inflate(R.layout.item_wallet_transaction, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind is public, so a view of item_wallet_transaction that is already inflated can be
        // bound the same way.
        return bind(view);
    }

    @NonNull
    public static ItemWalletTransactionBinding bind(@NonNull View view) {
        // id is set just before each lookup so the throw can name whichever one failed. For
        // example, with iv_status through tv_amount found but vw_empty_second missing, id is
        // R.id.vw_empty_second and the remaining three lookups never run.
        int id;
        id = R.id.iv_status;
        // findChildViewById skips view itself and returns null when nothing matches, and the if
        // below turns that null into the error path.
        ImageView ivStatus = ViewBindings.findChildViewById(view, id);
        if (ivStatus != null) {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle != null) {
                id = R.id.tv_title2;
                TextView tvTitle2 = ViewBindings.findChildViewById(view, id);
                if (tvTitle2 != null) {
                    id = R.id.tv_date;
                    TextView tvDate = ViewBindings.findChildViewById(view, id);
                    if (tvDate != null) {
                        id = R.id.tv_no;
                        TextView tvNo = ViewBindings.findChildViewById(view, id);
                        if (tvNo != null) {
                            id = R.id.tv_amount;
                            TextView tvAmount = ViewBindings.findChildViewById(view, id);
                            if (tvAmount != null) {
                                id = R.id.vw_empty_second;
                                View vwEmptySecond = ViewBindings.findChildViewById(view, id);
                                if (vwEmptySecond != null) {
                                    id = R.id.tv_amount_second;
                                    TextView tvAmountSecond = ViewBindings.findChildViewById(view, id);
                                    if (tvAmountSecond != null) {
                                        id = R.id.tv_status;
                                        TextView tvStatus = ViewBindings.findChildViewById(view, id);
                                        if (tvStatus != null) {
                                            id = R.id.l_refund_progress;
                                            View lRefundProgress = ViewBindings.findChildViewById(view, id);
                                            if (lRefundProgress != null) {
                                                // The nested binding is built last, and its own bind
                                                // can still throw for a missing child of the refund
                                                // panel even after all ten row lookups have passed.
                                                return new ItemWalletTransactionBinding((ConstraintLayout) view, ivStatus, tvTitle, tvTitle2, tvDate, tvNo, tvAmount, vwEmptySecond, tvAmountSecond, tvStatus, LayoutRefundProgressBinding.bind(lRefundProgress));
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
        // Reached only after a failed check; the message carries the full resource name of the
        // missing id.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
