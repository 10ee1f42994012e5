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
    private final ConstraintLayout rootView;
    public final TextView tvPlatform;
    public final TextView tvStatus;
    public final ImageView ivStatus;
    public final MaterialCardView cvReview;
    public final AppCompatRatingBar rbRate;
    public final TextView tvReview;

    public AdStatusBinding(ConstraintLayout rootView, TextView tvPlatform, TextView tvStatus,
            ImageView ivStatus, MaterialCardView cvReview, AppCompatRatingBar rbRate, TextView tvReview) {
        this.rootView = rootView;
        this.tvPlatform = tvPlatform;
        this.tvStatus = tvStatus;
        this.ivStatus = ivStatus;
        this.cvReview = cvReview;
        this.rbRate = rbRate;
        this.tvReview = tvReview;
    }

    @NonNull
    public static AdStatusBinding bind(@NonNull View view) {
        int id = R.id.tv_platform;
        TextView tvPlatform = ViewBindings.findChildViewById(view, id);
        if (tvPlatform != null) {
            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(view, id);
            if (tvStatus != null) {
                id = R.id.iv_status;
                ImageView ivStatus = ViewBindings.findChildViewById(view, id);
                if (ivStatus != null) {
                    id = R.id.cv_review;
                    MaterialCardView cvReview = ViewBindings.findChildViewById(view, id);
                    if (cvReview != null) {
                        id = R.id.rb_rate;
                        AppCompatRatingBar rbRate = ViewBindings.findChildViewById(view, id);
                        if (rbRate != null) {
                            id = R.id.tv_review;
                            TextView tvReview = ViewBindings.findChildViewById(view, id);
                            if (tvReview != null) {
                                return new AdStatusBinding((ConstraintLayout) view, tvPlatform, tvStatus,
                                        ivStatus, cvReview, rbRate, tvReview);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
