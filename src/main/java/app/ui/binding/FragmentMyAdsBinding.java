/*
 * Holds the my-ads screen's views and included-layout bindings as public fields set once by the
 * constructor. The screen's state views are reached through the error, loading and not-connected
 * bindings. The getters near the end return the same objects under other names. Nothing here looks
 * views up or changes visibility, so the caller owns both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_my_ads, looked up by MyAdsFragment. lError is the included error layout,
 * lvLoading the loading layout and lNotConnected the not-connected layout.
 */
public final class FragmentMyAdsBinding implements ViewBinding {
    /**
     * Private and returned by getRoot. srMyAds is also a SwipeRefreshLayout, and the constructor
     * does not require the two to be the same object.
     */
    private final SwipeRefreshLayout rootView;
    public final MaterialButton btnCreateAd;
    public final ConstraintLayout clDraftAds;
    public final ConstraintLayout clRejectedAds;
    public final ImageView ivArrow;
    public final ImageView ivBackground;
    public final ImageView ivDraftImage;
    public final ImageView ivFilter;
    public final ImageView ivFilterIndicator;
    public final ImageView ivImage;
    public final ImageView ivLogo;
    public final ImageView ivNotifications;
    /**
     * This field holds the error layout's AdReferenceBinding. Its typed getters cast by that
     * binding's variant; for example, getTvError casts subtitleView to TextView and fails if
     * another widget type was stored there.
     */
    public final AdReferenceBinding lError;
    /**
     * The no-data container. Its message is the separate tvMsg view.
     */
    public final ConstraintLayout lNoData;
    public final FlexibleLayoutBinding lNotConnected;
    /**
     * The loading layout's binding, the same object returned by getLoading and getDetails.
     */
    public final DetailsBinding lvLoading;
    public final ConstraintLayout rlFilter;
    public final RecyclerView rvChannels;
    public final RecyclerView rvList;
    public final SwipeRefreshLayout srMyAds;
    public final TextView tvAds;
    public final TextView tvAdsCount;
    public final TextView tvBrowse;
    public final TextView tvDraftSubTitle;
    public final TextView tvDraftTitle;
    public final AppCompatTextView tvMsg;
    public final TextView tvRejectedAds;
    public final TextView tvSupport;
    public final TextView tvTitle;

    /**
     * Arguments follow the field order across 29 parameters. The eight ImageView parameters run
     * together, as do several TextView ones. A misplaced argument within such a run compiles and
     * only shows as the wrong view at run time.
     */
    public FragmentMyAdsBinding(SwipeRefreshLayout rootView, MaterialButton btnCreateAd,
            ConstraintLayout clDraftAds, ConstraintLayout clRejectedAds, ImageView ivArrow,
            ImageView ivBackground, ImageView ivDraftImage, ImageView ivFilter,
            ImageView ivFilterIndicator, ImageView ivImage, ImageView ivLogo, ImageView ivNotifications,
            AdReferenceBinding lError, ConstraintLayout lNoData, FlexibleLayoutBinding lNotConnected,
            DetailsBinding lvLoading, ConstraintLayout rlFilter, RecyclerView rvChannels,
            RecyclerView rvList, SwipeRefreshLayout srMyAds, TextView tvAds, TextView tvAdsCount,
            TextView tvBrowse, TextView tvDraftSubTitle, TextView tvDraftTitle, AppCompatTextView tvMsg,
            TextView tvRejectedAds, TextView tvSupport, TextView tvTitle) {
        this.rootView = rootView;
        this.btnCreateAd = btnCreateAd;
        this.clDraftAds = clDraftAds;
        this.clRejectedAds = clRejectedAds;
        this.ivArrow = ivArrow;
        this.ivBackground = ivBackground;
        this.ivDraftImage = ivDraftImage;
        this.ivFilter = ivFilter;
        this.ivFilterIndicator = ivFilterIndicator;
        this.ivImage = ivImage;
        this.ivLogo = ivLogo;
        this.ivNotifications = ivNotifications;
        this.lError = lError;
        this.lNoData = lNoData;
        this.lNotConnected = lNotConnected;
        this.lvLoading = lvLoading;
        this.rlFilter = rlFilter;
        this.rvChannels = rvChannels;
        this.rvList = rvList;
        this.srMyAds = srMyAds;
        this.tvAds = tvAds;
        this.tvAdsCount = tvAdsCount;
        this.tvBrowse = tvBrowse;
        this.tvDraftSubTitle = tvDraftSubTitle;
        this.tvDraftTitle = tvDraftTitle;
        this.tvMsg = tvMsg;
        this.tvRejectedAds = tvRejectedAds;
        this.tvSupport = tvSupport;
        this.tvTitle = tvTitle;
    }

    /** The error layout, under the names the ads callbacks use. */
    public AdReferenceBinding getError() {
        return lError;
    }

    public AdReferenceBinding getAdReference() {
        return lError;
    }

    /** The loading layout, under the names the ads callbacks use. */
    public DetailsBinding getLoading() {
        return lvLoading;
    }

    public DetailsBinding getDetails() {
        return lvLoading;
    }

    /**
     * Returns the not-connected layout's binding.
     */
    public FlexibleLayoutBinding getFlexibleLayout() {
        return lNotConnected;
    }

    /** The no-data message. */
    public AppCompatTextView getTvNoData() {
        return tvMsg;
    }

    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
