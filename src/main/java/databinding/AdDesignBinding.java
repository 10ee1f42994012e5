package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The Snapchat ad creative block (l_ad_design): image, brand name, headline, call to action and
 * the app and website links.
 */
public final class AdDesignBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout clRoot;
    public final CardView cvImage;
    public final FrameLayout flApps;
    public final ImageView ivIcon;
    public final ImageView ivImage;
    public final AppCompatTextView tvAndroid;
    public final AppCompatTextView tvBrandName;
    public final TextView tvClickAction;
    public final TextView tvHeadline;
    public final AppCompatTextView tvIos;
    public final TextView tvWebsite;

    public AdDesignBinding(ConstraintLayout rootView, ConstraintLayout clRoot, CardView cvImage,
            FrameLayout flApps, ImageView ivIcon, ImageView ivImage, AppCompatTextView tvAndroid,
            AppCompatTextView tvBrandName, TextView tvClickAction, TextView tvHeadline,
            AppCompatTextView tvIos, TextView tvWebsite) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.cvImage = cvImage;
        this.flApps = flApps;
        this.ivIcon = ivIcon;
        this.ivImage = ivImage;
        this.tvAndroid = tvAndroid;
        this.tvBrandName = tvBrandName;
        this.tvClickAction = tvClickAction;
        this.tvHeadline = tvHeadline;
        this.tvIos = tvIos;
        this.tvWebsite = tvWebsite;
    }

    /** The brand name. */
    public AppCompatTextView getTitleView() {
        return tvBrandName;
    }

    /** The headline. */
    public TextView getSubtitleView() {
        return tvHeadline;
    }

    /** The call to action. */
    public TextView getActionView() {
        return tvClickAction;
    }

    /** The icon telling a video from an image. */
    public ImageView getIvMediaType() {
        return ivIcon;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
