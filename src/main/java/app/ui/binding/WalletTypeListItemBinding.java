/*
 * Lets one adapter class bind either a wallet-type row or a video-template row through the same
 * fields. Each constructor fixes variant and fills every field. It points the row-neutral names
 * ivTemplate and title at the same views as ivWallet and tvTitle, so code reading either name gets
 * a view in both rows.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding shared by two list rows: a wallet type (wallet_type_list_item, variant 0) and a video
 * template (video_templates_list_item, variant 1).
 */
public final class WalletTypeListItemBinding implements ViewBinding {
    public final int variant;
    @NonNull
    public final ViewGroup rootView;
    /** Wallet row: its card. Video template row: the download icon. */
    public final View cardView;
    public final ImageView ivWallet;
    public final TextView tvTitle;
    public final ImageView ivTemplate;
    public final TextView title;
    public final TextView description;

    /** The wallet type row. */
    public WalletTypeListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
            @NonNull MaterialCardView cvWallet, @NonNull ImageView ivWallet, @NonNull TextView tvTitle) {
        // Variant 0 marks the wallet row, and callers can branch on it before touching
        // description.
        this.variant = 0;
        this.rootView = rootView;
        this.cardView = cvWallet;
        this.ivWallet = ivWallet;
        this.tvTitle = tvTitle;
        this.ivTemplate = ivWallet;
        this.title = tvTitle;
        // A wallet row has no description view, so this stays null and should only be read when
        // variant is 1.
        this.description = null;
    }

    /** The video template row. */
    public WalletTypeListItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivDownload,
            @NonNull ImageView ivTemplate, @NonNull TextView tvTemplateDescription, @NonNull TextView tvTemplateTitle) {
        this.variant = 1;
        this.rootView = rootView;
        // The download icon goes into cardView, so a listener set on cardView lands on different
        // views in the two rows.
        this.cardView = ivDownload;
        this.ivWallet = ivTemplate;
        this.tvTitle = tvTemplateTitle;
        this.ivTemplate = ivTemplate;
        this.title = tvTemplateTitle;
        this.description = tvTemplateDescription;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
