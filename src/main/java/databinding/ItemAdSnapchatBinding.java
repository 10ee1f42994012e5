/*
 * Holds the views of one ad row in the same way as ItemAdFacebookBinding: all are passed in
 * already found, with no lookups here. It adds ivIcon and tvBrandName and has no cvImage field.
 * The remaining fields, from the end-date and rejected-ads groups to the statistics texts, carry
 * the same names as in that class, so code filling one row can be mirrored for the other.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A Snapchat ad row of the ads list (item_ad_snapchat). */
public final class ItemAdSnapchatBinding implements ViewBinding {
    /**
     * Private, like the other row binding's root; only getRoot exposes it.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout clEndsAt;
    public final ConstraintLayout clRejectedAds;
    public final ImageView ivArrow;
    public final ImageView ivIcon;
    public final ImageView ivImage;
    public final ImageView ivLogo;
    public final ImageView ivStatus;
    public final LinearLayout layoutChannel;
    public final LinearLayout llStatistics;
    public final LinearLayout llStatisticsTitle;
    public final TextView tvBrandName;
    public final TextView tvEndsAt;
    public final TextView tvGoal;
    public final TextView tvGoalStatistics;
    public final TextView tvGoalStatisticsTitle;
    public final TextView tvMessage;
    public final TextView tvReach;
    public final TextView tvRejectedAds;
    public final TextView tvSpend;
    public final TextView tvStatus;

    /**
     * Takes twenty-one positional arguments, ten of them TextViews. Each is stored as given, so
     * the caller's order must match the parameter list exactly or fields point at the wrong views.
     */
    public ItemAdSnapchatBinding(ConstraintLayout rootView, ConstraintLayout clEndsAt, ConstraintLayout clRejectedAds, ImageView ivArrow, ImageView ivIcon, ImageView ivImage, ImageView ivLogo, ImageView ivStatus, LinearLayout layoutChannel, LinearLayout llStatistics, LinearLayout llStatisticsTitle, TextView tvBrandName, TextView tvEndsAt, TextView tvGoal, TextView tvGoalStatistics, TextView tvGoalStatisticsTitle, TextView tvMessage, TextView tvReach, TextView tvRejectedAds, TextView tvSpend, TextView tvStatus) {
        this.rootView = rootView;
        this.clEndsAt = clEndsAt;
        this.clRejectedAds = clRejectedAds;
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.ivImage = ivImage;
        this.ivLogo = ivLogo;
        this.ivStatus = ivStatus;
        this.layoutChannel = layoutChannel;
        this.llStatistics = llStatistics;
        this.llStatisticsTitle = llStatisticsTitle;
        this.tvBrandName = tvBrandName;
        this.tvEndsAt = tvEndsAt;
        this.tvGoal = tvGoal;
        this.tvGoalStatistics = tvGoalStatistics;
        this.tvGoalStatisticsTitle = tvGoalStatisticsTitle;
        this.tvMessage = tvMessage;
        this.tvReach = tvReach;
        this.tvRejectedAds = tvRejectedAds;
        this.tvSpend = tvSpend;
        this.tvStatus = tvStatus;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
