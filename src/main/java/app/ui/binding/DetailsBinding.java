/*
 * Wraps the views of several small layouts in one binding type, with an int variant recording
 * which layout the views came from. Static helpers look up required children by ID and throw a
 * NullPointerException naming the first missing resource. Otherwise they build the binding with a
 * fixed variant: 4 for the loading view, 5 for the toolbar, 2 for the inflated statistics
 * fragment. Other constructors fill layout-specific public fields on top of the shared root,
 * primary and secondary slots. getRoot casts rootView according to variant, so each variant must
 * match its root's real type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import in.converted.flyerz.R;

/**
 * Shared binding for several layouts; {@link #variant} tells which layout the views belong to.
 */
public final class DetailsBinding implements ViewBinding {

    /**
     * Drives the cast in getRoot, and is only as accurate as the value each constructor or factory
     * passes.
     */
    public final int variant;
    public final ViewGroup rootView;
    /**
     * primaryView and secondaryView are generic slots whose contents depend on variant, e.g. the
     * back icon and title for 5, or the performance and statistics lists for 2.
     */
    public final View primaryView;
    public final View secondaryView;

    /**
     * Stores whatever variant the caller gives, with no check that the views fit it.
     */
    public DetailsBinding(ViewGroup rootView, View primaryView, View secondaryView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    /**
     * The variant is fixed at 7, so getRoot casts the root back to LinearLayoutCompat; note that
     * secondaryView comes before primaryView in the arguments.
     */
    public DetailsBinding(LinearLayoutCompat rootView, TextView secondaryView, TextView primaryView) {
        variant = 7;
        this.rootView = rootView;
        this.secondaryView = secondaryView;
        this.primaryView = primaryView;
    }

    /** The AI suggestions screen's details include (l_details), variant 8. */
    public ConstraintLayout clBudgetDuration;
    public ImageView ivEditAgeRange;
    public ImageView ivEditBudgetDuration;
    public ImageView ivEditCampaignDetails;
    public ImageView ivEditCountry;
    public ImageView ivEditGoal;
    public ConstraintLayout layoutCampaign;
    public TextView tvAgeRange;
    public AppCompatTextView tvAiSuggest;
    public TextView tvBudgetBeforeValue;
    public TextView tvBudgetValue;
    public TextView tvCampaignDetails;
    public TextView tvCountry;
    public TextView tvDurationValue;
    public TextView tvGoal;
    public TextView tvLeadFormData;
    public AppCompatTextView tvLeadFormDataTitle;
    public TextView tvNoAgeRange;
    public TextView tvNoBudget;
    public TextView tvNoCities;
    public View vLine0;

    public DetailsBinding(ConstraintLayout rootView, ConstraintLayout clBudgetDuration,
                          ImageView ivEditAgeRange, ImageView ivEditBudgetDuration,
                          ImageView ivEditCampaignDetails, ImageView ivEditCountry, ImageView ivEditGoal,
                          ConstraintLayout layoutCampaign, TextView tvAgeRange,
                          AppCompatTextView tvAiSuggest, TextView tvBudgetBeforeValue,
                          TextView tvBudgetValue, TextView tvCampaignDetails, TextView tvCountry,
                          TextView tvDurationValue, TextView tvGoal, TextView tvLeadFormData,
                          AppCompatTextView tvLeadFormDataTitle, TextView tvNoAgeRange,
                          TextView tvNoBudget, TextView tvNoCities, View vLine0) {
        // Delegates first, so variant is 8 and both generic slots are null; only the named fields
        // carry this layout's views, and getRoot's default ConstraintLayout cast matches the root.
        this(rootView, null, null, 8);
        this.clBudgetDuration = clBudgetDuration;
        this.ivEditAgeRange = ivEditAgeRange;
        this.ivEditBudgetDuration = ivEditBudgetDuration;
        this.ivEditCampaignDetails = ivEditCampaignDetails;
        this.ivEditCountry = ivEditCountry;
        this.ivEditGoal = ivEditGoal;
        this.layoutCampaign = layoutCampaign;
        this.tvAgeRange = tvAgeRange;
        this.tvAiSuggest = tvAiSuggest;
        this.tvBudgetBeforeValue = tvBudgetBeforeValue;
        this.tvBudgetValue = tvBudgetValue;
        this.tvCampaignDetails = tvCampaignDetails;
        this.tvCountry = tvCountry;
        this.tvDurationValue = tvDurationValue;
        this.tvGoal = tvGoal;
        this.tvLeadFormData = tvLeadFormData;
        this.tvLeadFormDataTitle = tvLeadFormDataTitle;
        this.tvNoAgeRange = tvNoAgeRange;
        this.tvNoBudget = tvNoBudget;
        this.tvNoCities = tvNoCities;
        this.vLine0 = vLine0;
    }

    /** The Snapchat summary's details include (l_details), variant 9, under the names the summary reads. */
    public TextView titleText;
    public TextView secondLabel;
    public TextView thirdLabel;
    public TextView fifthLabel;
    public TextView sixthLabel;
    public TextView seventhLabel;
    public TextView eighthLabel;
    public TextView secondHolder;
    public TextView inputField;
    public AppCompatTextView secondInput;
    public AppCompatTextView thirdInput;
    public AppCompatTextView fourthInput;
    public AppCompatTextView fifthInput;

    public DetailsBinding(ConstraintLayout rootView, ConstraintLayout clRoot, TextView tvAgeRange,
                          AppCompatTextView tvAgeRangeTitle, AppCompatTextView tvAiSuggest,
                          TextView tvBudgetDuration, AppCompatTextView tvBudgetDurationTitle,
                          TextView tvCountry, AppCompatTextView tvCountryTitle, TextView tvDevices,
                          AppCompatTextView tvDevicesTitle, AppCompatTextView tvEditAgeRange,
                          AppCompatTextView tvEditBudgetDuration, AppCompatTextView tvEditCountry,
                          AppCompatTextView tvEditDevices, TextView tvGoal, AppCompatTextView tvGoalTitle,
                          TextView tvNoAgeRange, TextView tvNoBudget, TextView tvNoCities) {
        // Same delegation with variant 9; clRoot and the *Title views are not stored, and the rest
        // map positionally onto the renamed fields, e.g. tvNoBudget goes to inputField and
        // tvEditDevices to fifthInput.
        this(rootView, null, null, 9);
        this.titleText = tvAgeRange;
        this.secondLabel = tvAiSuggest;
        this.thirdLabel = tvBudgetDuration;
        this.fifthLabel = tvCountry;
        this.sixthLabel = tvDevices;
        this.seventhLabel = tvGoal;
        this.eighthLabel = tvNoAgeRange;
        this.secondHolder = tvNoCities;
        this.inputField = tvNoBudget;
        this.secondInput = tvEditAgeRange;
        this.thirdInput = tvEditBudgetDuration;
        this.fourthInput = tvEditCountry;
        this.fifthInput = tvEditDevices;
    }

    /**
     * The cast comes before the lookup, so a root of another type fails with ClassCastException,
     * not the missing-view error; the root fills both rootView and primaryView, and the animation
     * fills secondaryView.
     */
    public static DetailsBinding bindLoading(View view) {
        LinearLayout root = (LinearLayout) view;
        LottieAnimationView loadingView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.loading_view);
        // The message carries the ID's resource name, so the failing child can be identified.
        if (loadingView == null) {
            String name = view.getResources().getResourceName(R.id.loading_view);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return new DetailsBinding(root, root, loadingView, 4);
    }

    /** The included loading view (a LinearLayout) or toolbar (l_toolbar, primaryView is iv_back). */
    public static DetailsBinding bind(View view) {
        // Dispatches on runtime type: a LinearLayout is treated as the loading layout and anything
        // else as the toolbar, which must then be a ConstraintLayout for bindToolbar's final cast.
        return view instanceof LinearLayout ? bindLoading(view) : bindToolbar(view);
    }

    public static DetailsBinding bindToolbar(View view) {
        // id always holds the ID being looked up, so on fall-through the error names the first
        // child not found: iv_back if it is missing, otherwise tv_toolbar_title.
        int id = R.id.iv_back;
        AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
        if (ivBack != null) {
            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_toolbar_title);
            if (tvToolbarTitle != null) {
                // The root is cast only after both children are found; the back icon becomes
                // primaryView, which getIvBack returns.
                return new DetailsBinding((ConstraintLayout) view, ivBack, tvToolbarTitle, 5);
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }

    public static DetailsBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so container only supplies layout parameters and the caller
        // attaches the returned view.
        View root = inflater.inflate(R.layout.fragment_details_statistics, container, false);

        // Uses the same first-missing-ID tracking as bindToolbar: rv_performance is checked first,
        // then rv_statistics.
        int id = R.id.rv_performance;
        RecyclerView rvPerformance = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_performance);
        if (rvPerformance != null) {
            id = R.id.rv_statistics;
            RecyclerView rvStatistics = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_statistics);
            if (rvStatistics != null) {
                // Variant 2 makes getRoot cast back to NestedScrollView; the statistics list goes
                // to secondaryView.
                return new DetailsBinding((NestedScrollView) root, rvPerformance, rvStatistics, 2);
            }
        }
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }

    /** The toolbar's back icon (variant 5). */
    public View getIvBack() {
        // Returned uncast; for other variants the slot holds what they stored, e.g. the root for 4
        // or null for 8 and 9.
        return primaryView;
    }

    /** The loading layout's root (variant 4). */
    public LinearLayout getLlLoading() {
        // Throws ClassCastException when the root is not a LinearLayout.
        return (LinearLayout) rootView;
    }

    public ConstraintLayout getConstraintRoot() {
        return (ConstraintLayout) rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The root is cast to the root type of the layout the variant stands for.
        switch (variant) {
            case 0:
            case 3:
                return (MaterialCardView) rootView;
            case 2:
                return (NestedScrollView) rootView;
            case 4:
                return (LinearLayout) rootView;
            case 6:
                return (RelativeLayout) rootView;
            case 7:
                return (LinearLayoutCompat) rootView;
            // Variants 1, 5, 8, 9 and any unlisted value land here with a ConstraintLayout cast,
            // so a variant with another root type needs its own case.
            default:
                return getConstraintRoot();
        }
    }
}
