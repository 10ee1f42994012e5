/*
 * Holds the views of one inflated screen layout for direct field access, built by one of two
 * constructors that each take views already found by the caller. The first constructor fills only
 * the generic final fields. The second fills those same fields and also the named non-final fields
 * with the same objects, so after it most views can be reached under two names. The generic fields
 * are typed Object or View, so what they hold depends on which constructor ran, and the getters
 * return whatever that constructor stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import databinding.PostConversionBinding;
import databinding.TargetsBinding;
import databinding.ToolbarBinding;

public final class FormBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatButton secondaryButton;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout bottomLayout;
    public final ImageView imageView;
    /**
     * tertiaryButton, quaternaryButton, inputField and guideline are typed Object because the
     * first constructor stores a MaterialButton, a MaterialButton, a TextInputEditText and a
     * Guideline in them, while the second stores its DetailsBinding, databinding.PostBinding,
     * PostConversionBinding and TargetsBinding arguments.
     */
    public final Object tertiaryButton;
    public final Object quaternaryButton;
    public final Object inputField;
    public final Object guideline;
    public final DetailsBinding detailsBinding;
    /**
     * Holds a MaterialButton from the first constructor and, from the second, the ConstraintLayout
     * that is also stored as layoutTopBar.
     */
    public final View primaryButton;
    /**
     * Holds the PostBinding from this package, named unqualified in the first constructor, or,
     * from the second, the RelativeLayout that is also stored as rlReach.
     */
    public final Object postBinding;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * firstList and secondList hold the two RecyclerViews from the first constructor but the third
     * and fourth TextViews from the second, so a cast to RecyclerView only fits a binding from the
     * first.
     */
    public final View firstList;
    public final View secondList;

    /** The AI suggestions screen's names (second constructor); null from the first. */
    public DetailsBinding lDetails;
    public databinding.PostBinding lPost;
    public PostConversionBinding lPostConversion;
    public TargetsBinding lTargets;
    public ToolbarBinding lToolbar;
    public AppCompatButton btnCreate;
    public ConstraintLayout clSpecialCategories;
    public ConstraintLayout clSpecialCategoriesValue;
    public ImageView ivReach;
    public ConstraintLayout layoutTopBar;
    public RelativeLayout rlReach;
    public TextView tvReachValue;
    public TextView tvSaveExit;
    public TextView tvSpecialCategories;
    public TextView tvTitle;

    /**
     * Fills every generic final field and leaves all the named fields from lDetails to tvTitle
     * null; no argument is checked, so a null view is stored as given.
     */
    public FormBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, TextInputEditText textInputEditText, Guideline guideline, ImageView imageView, DetailsBinding detailsBinding, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, PostBinding postBinding, RecyclerView recyclerView, RecyclerView recyclerView2, TextView textView, TextView textView2) {
        this.rootLayout = constraintLayout;
        this.primaryButton = materialButton;
        this.secondaryButton = materialButton2;
        this.tertiaryButton = materialButton3;
        this.quaternaryButton = materialButton4;
        this.inputField = textInputEditText;
        this.guideline = guideline;
        this.imageView = imageView;
        this.detailsBinding = detailsBinding;
        this.contentLayout = constraintLayout2;
        this.bottomLayout = constraintLayout3;
        this.postBinding = postBinding;
        this.firstList = recyclerView;
        this.secondList = recyclerView2;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    /**
     * Every argument except the root layout and detailsBinding2 lands in two or three fields:
     * appCompatButton becomes both secondaryButton and btnCreate, includedLayoutBinding becomes
     * tertiaryButton, detailsBinding and lDetails, and detailsBinding2 is kept only in lToolbar.
     */
    public FormBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView, DetailsBinding includedLayoutBinding, databinding.PostBinding adReferenceBinding, PostConversionBinding targetsSheetBinding, TargetsBinding snapchatAdBinding2, ToolbarBinding detailsBinding2, ConstraintLayout constraintLayout4, RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootLayout = constraintLayout;
        this.secondaryButton = appCompatButton;
        this.contentLayout = constraintLayout2;
        this.bottomLayout = constraintLayout3;
        this.imageView = imageView;
        this.tertiaryButton = includedLayoutBinding;
        this.quaternaryButton = adReferenceBinding;
        this.inputField = targetsSheetBinding;
        this.guideline = snapchatAdBinding2;
        this.detailsBinding = includedLayoutBinding;
        this.primaryButton = constraintLayout4;
        this.postBinding = relativeLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.firstList = textView3;
        this.secondList = textView4;
        this.lDetails = includedLayoutBinding;
        this.lPost = adReferenceBinding;
        this.lPostConversion = targetsSheetBinding;
        this.lTargets = snapchatAdBinding2;
        this.lToolbar = detailsBinding2;
        this.btnCreate = appCompatButton;
        this.clSpecialCategories = constraintLayout2;
        this.clSpecialCategoriesValue = constraintLayout3;
        this.ivReach = imageView;
        this.layoutTopBar = constraintLayout4;
        this.rlReach = relativeLayout;
        this.tvReachValue = textView;
        this.tvSaveExit = textView2;
        this.tvSpecialCategories = textView3;
        this.tvTitle = textView4;
    }

    /**
     * Null on a binding from the first constructor, since only the second sets lTargets; the same
     * object also sits in guideline.
     */
    public TargetsBinding getAudience() {
        return lTargets;
    }

    /**
     * After the second constructor this is the same object as the detailsBinding field, but after
     * the first it is null, because that constructor sets detailsBinding and leaves lDetails
     * unset.
     */
    public DetailsBinding getDetails() {
        return lDetails;
    }

    /** The design screen's names (first constructor). */
    public Object getPostPreview() {
        // After the second constructor this returns the RelativeLayout rather than a post binding,
        // so a caller that casts the result depends on which constructor built the binding.
        return postBinding;
    }

    public Object getEtDescription() {
        // Returns the TextInputEditText from the first constructor or the PostConversionBinding
        // from the second.
        return inputField;
    }

    public ImageView getIvProductImage() {
        // Both constructors store their ImageView argument here, so the result has the same type
        // whichever one ran.
        return imageView;
    }

    @Override
    public View getRoot() {
        // Returns the ConstraintLayout that was the first argument of either constructor.
        return this.rootLayout;
    }
}
