/*
 * Binds the status block of an already inflated view. bind looks up six children one after
 * another, and a constructor call that does no lookups can also build an instance. bind builds the
 * binding only when every lookup succeeds. Otherwise it throws for the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import in.converted.flyerz.R;

/**
 * The status block of the details screens: platform, status text and icon, and the review card
 * (rating and text) of a finished ad.
 */
public final class AdStatusBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns it typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView tvPlatform;
    public final TextView tvStatus;
    public final ImageView ivStatus;
    public final MaterialCardView cvRateAd;
    public final AppCompatRatingBar ratingBar;
    public final TextView messageView;

    public AdStatusBinding(ConstraintLayout rootView, TextView tvPlatform, TextView tvStatus,
            ImageView ivStatus, MaterialCardView cvRateAd, AppCompatRatingBar ratingBar, TextView messageView) {
        this.rootView = rootView;
        this.tvPlatform = tvPlatform;
        this.tvStatus = tvStatus;
        this.ivStatus = ivStatus;
        this.cvRateAd = cvRateAd;
        this.ratingBar = ratingBar;
        this.messageView = messageView;
    }

    @NonNull
    public static AdStatusBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so the single throw at the end can name
        // whichever one was missing. For example, if tv_platform is found but tv_status is not, id
        // is R.id.tv_status when the throw runs.
        int id = R.id.tv_platform;
        // findChildViewById returns null for an absent id, so each lookup is guarded before the
        // next one runs.
        TextView tvPlatform = ViewBindings.findChildViewById(view, id);
        if (tvPlatform != null) {
            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(view, id);
            if (tvStatus != null) {
                id = R.id.iv_status;
                ImageView ivStatus = ViewBindings.findChildViewById(view, id);
                if (ivStatus != null) {
                    id = R.id.cv_rate_ad;
                    MaterialCardView cvRateAd = ViewBindings.findChildViewById(view, id);
                    if (cvRateAd != null) {
                        id = R.id.rating_bar;
                        AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(view, id);
                        if (ratingBar != null) {
                            id = R.id.tv_message;
                            TextView messageView = ViewBindings.findChildViewById(view, id);
                            if (messageView != null) {
                                // The root is cast only after all six children are found. A root
                                // that is not a ConstraintLayout fails here with
                                // ClassCastException, not the missing-view error.
                                return new AdStatusBinding((ConstraintLayout) view, tvPlatform, tvStatus,
                                        ivStatus, cvRateAd, ratingBar, messageView);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the stored id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
