/*
 * Holds the views of the mobile wallets sheet so callers reach the close icon and the wallet types
 * list without looking them up again. All fields are set once in the constructor, and getRoot
 * returns the constraint layout root.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The mobile wallets sheet (mobile_wallets_bottom_sheet, variant 0): a close icon over the wallet types list. */
public final class WalletBottomSheetBinding implements ViewBinding {
    /**
     * This is stored as passed, without any range check.
     */
    public final int variant;
    private final ConstraintLayout rootView;
    public final ImageView ivClose;
    public final RecyclerView rvWalletTypes;

    public WalletBottomSheetBinding(ConstraintLayout rootView, ImageView ivClose, RecyclerView rvWalletTypes,
            int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvWalletTypes = rvWalletTypes;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
