/*
 * Binds the refund progress panel from the view that the wallet row binding finds. There is no
 * inflate, so this binding is only ever created through bind. The view passed in becomes the root
 * itself, and its three children are checked in order before the binding is built.
 */
package in.converted.flyerz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.converted.flyerz.R;

/** The refund progress panel inside a wallet transaction row (l_refund_progress). */
public final class LayoutRefundProgressBinding implements ViewBinding {
    /**
     * Also serves as the root: bind casts the view passed in to ConstraintLayout and stores it
     * here, and getRoot returns it.
     */
    public final ConstraintLayout clRefundProgress;
    public final ImageView ivCreated;
    public final ImageView ivInProgress;
    public final TextView tvCancelRefund;

    private LayoutRefundProgressBinding(ConstraintLayout clRefundProgress, ImageView ivCreated, ImageView ivInProgress, TextView tvCancelRefund) {
        this.clRefundProgress = clRefundProgress;
        this.ivCreated = ivCreated;
        this.ivInProgress = ivInProgress;
        this.tvCancelRefund = tvCancelRefund;
    }

    @NonNull
    public static LayoutRefundProgressBinding bind(@NonNull View view) {
        // With iv_created found but iv_in_progress missing, id is R.id.iv_in_progress at the throw
        // and tv_cancel_refund is never searched.
        int id = R.id.iv_created;
        ImageView ivCreated = ViewBindings.findChildViewById(view, id);
        if (ivCreated != null) {
            id = R.id.iv_in_progress;
            ImageView ivInProgress = ViewBindings.findChildViewById(view, id);
            if (ivInProgress != null) {
                id = R.id.tv_cancel_refund;
                TextView tvCancelRefund = ViewBindings.findChildViewById(view, id);
                if (tvCancelRefund != null) {
                    return new LayoutRefundProgressBinding((ConstraintLayout) view, ivCreated, ivInProgress, tvCancelRefund);
                }
            }
        }
        // When reached through ItemWalletTransactionBinding.bind, this exception leaves the row's
        // bind as well, so no row binding is produced.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return clRefundProgress;
    }
}
