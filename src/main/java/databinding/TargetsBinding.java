/*
 * Holds the views of the targeting summary as public final fields, filled by one constructor call
 * with no lookup here. The fields form three parallel sets for interests, demographics and
 * behaviours, each with a title, a value text, an edit icon and a no-data text. Alongside them are
 * a shared title row, an AI suggest text and three divider views. Only the demographics set has an
 * extra FrameLayout, flDemographics.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the targeting summary include (l_targets): interests, demographics and behaviours,
 * each with its edit icon and empty placeholder.
 */
public final class TargetsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clContainer;
    public final FrameLayout flDemographics;
    public final ImageView ivEditBehaviors;
    public final ImageView ivEditDemographics;
    public final ImageView ivEditInterests;
    public final LinearLayout llTitle;
    public final AppCompatTextView tvAiSuggest;
    /**
     * An AppCompatTextView can be passed here because it extends TextView. A plain TextView cannot
     * go into the title or placeholder slots, which require AppCompatTextView.
     */
    public final TextView tvBehaviors;
    public final AppCompatTextView tvBehaviorsTitle;
    public final TextView tvDemographics;
    public final AppCompatTextView tvDemographicsTitle;
    public final TextView tvInterests;
    public final AppCompatTextView tvInterestsTitle;
    public final AppCompatTextView tvNoBehaviors;
    public final AppCompatTextView tvNoDemographics;
    public final AppCompatTextView tvNoInterests;
    public final AppCompatTextView tvTitle;
    /**
     * Three bare View dividers, told apart only by their names.
     */
    public final View vLine;
    public final View vLine2;
    public final View vLine3;

    /**
     * Takes twenty-one positional arguments with long runs of one type, so order matters. Swapping
     * tvNoBehaviors and tvNoInterests compiles yet makes each placeholder field point at the other
     * section's view. Each argument is stored unchanged.
     */
    public TargetsBinding(ConstraintLayout rootView, ConstraintLayout clContainer,
                          FrameLayout flDemographics, ImageView ivEditBehaviors,
                          ImageView ivEditDemographics, ImageView ivEditInterests, LinearLayout llTitle,
                          AppCompatTextView tvAiSuggest, TextView tvBehaviors,
                          AppCompatTextView tvBehaviorsTitle, TextView tvDemographics,
                          AppCompatTextView tvDemographicsTitle, TextView tvInterests,
                          AppCompatTextView tvInterestsTitle, AppCompatTextView tvNoBehaviors,
                          AppCompatTextView tvNoDemographics, AppCompatTextView tvNoInterests,
                          AppCompatTextView tvTitle, View vLine, View vLine2, View vLine3) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.flDemographics = flDemographics;
        this.ivEditBehaviors = ivEditBehaviors;
        this.ivEditDemographics = ivEditDemographics;
        this.ivEditInterests = ivEditInterests;
        this.llTitle = llTitle;
        this.tvAiSuggest = tvAiSuggest;
        this.tvBehaviors = tvBehaviors;
        this.tvBehaviorsTitle = tvBehaviorsTitle;
        this.tvDemographics = tvDemographics;
        this.tvDemographicsTitle = tvDemographicsTitle;
        this.tvInterests = tvInterests;
        this.tvInterestsTitle = tvInterestsTitle;
        this.tvNoBehaviors = tvNoBehaviors;
        this.tvNoDemographics = tvNoDemographics;
        this.tvNoInterests = tvNoInterests;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
        this.vLine2 = vLine2;
        this.vLine3 = vLine3;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns rootView, not clContainer, widened to View.
        return rootView;
    }
}
