package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import in.converted.flyerz.R;

/**
 * Shared binding for several layouts; {@link #variant} tells which layout the views belong to.
 * Variant 0 is the error layout (l_error), 5 the reference-status row, 6 the finished sheet.
 */
public final class AdReferenceBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup rootView;
    /**
     * The View fields change widget type by variant, so cast only after checking variant.
     */
    public final View iconView;
    public final View contentView;
    public final View titleView;
    public final View subtitleView;
    public final View footerView;
    /**
     * Object because some variants store a binding here instead of a view.
     */
    public final Object errorHolder;
    public final Object toolbarHolder;

    public AdReferenceBinding(ViewGroup rootView, View iconView, View contentView, View titleView,
            View subtitleView, View footerView, int variant) {
        // Variant 12, the channel-goal row, comes as (root, cl_container, root, iv_image, tv_name, tv_soon):
        // its image, name and soon label are the content, title and subtitle.
        this(rootView, iconView, variant == 12 ? titleView : contentView, variant == 12 ? subtitleView : titleView,
                variant == 12 ? footerView : subtitleView, variant == 12 ? null : footerView, null, null, variant);
    }

    /**
     * Variants 1 and 2: a screen with an included toolbar (and error layout in variant 2).
     */
    public AdReferenceBinding(ViewGroup rootView, View iconView, Object errorHolder, Object toolbarHolder,
            View contentView, View titleView, int variant) {
        this(rootView, iconView, contentView, titleView, null, null, errorHolder, toolbarHolder, variant);
    }

    /**
     * Variant 16, the review-added part of the ad-created screen (l_review_added).
     */
    public AdReferenceBinding(ViewGroup rootView, AppCompatButton btnHome, ConstraintLayout clReviewAdded,
            AppCompatImageView img3, TextView reviewMsgCongrats, TextView tvTitle, int variant) {
        this(rootView, btnHome, clReviewAdded, reviewMsgCongrats, tvTitle, img3, null, null, variant);
    }

    /**
     * Variant 4, a card with an image and a name.
     */
    public AdReferenceBinding(ViewGroup rootView, View contentView, View iconView, View titleView, int variant) {
        this(rootView, iconView, contentView, titleView, null, null, null, null, variant);
    }

    /**
     * Variant 8, list items without a variant argument.
     */
    public AdReferenceBinding(ViewGroup rootView, View iconView, View contentView, View titleView,
            View subtitleView, View footerView) {
        this(rootView, iconView, contentView, titleView, subtitleView, footerView, null, null, 8);
    }

    private AdReferenceBinding(ViewGroup rootView, View iconView, View contentView, View titleView,
            View subtitleView, View footerView, Object errorHolder, Object toolbarHolder, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.iconView = iconView;
        this.contentView = contentView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.errorHolder = errorHolder;
        this.toolbarHolder = toolbarHolder;
    }

    /**
     * The error layout: its root is the error container, tv_error the message, tv_try_again the
     * retry action.
     */
    @NonNull
    public static AdReferenceBinding bind(@NonNull View view) {
        ConstraintLayout root = (ConstraintLayout) view;
        AppCompatTextView tvError = (AppCompatTextView) requireView(view, R.id.tv_error);
        AppCompatTextView tvTryAgain = (AppCompatTextView) requireView(view, R.id.tv_try_again);
        return new AdReferenceBinding(root, root, root, null, tvError, tvTryAgain, 0);
    }

    @NonNull
    public static AdReferenceBinding bindImageStatus(@NonNull View view) {
        return bind(view);
    }

    @NonNull
    public static AdReferenceBinding bindAdReference(@NonNull View view) {
        return bind(view);
    }

    /**
     * The reference-status row: tv_reference_number and the copy icon iv_copy.
     */
    @NonNull
    public static AdReferenceBinding bindReference(@NonNull View view) {
        ConstraintLayout root = (ConstraintLayout) view;
        TextView tvReferenceNumber = (TextView) requireView(view, R.id.tv_reference_number);
        View ivCopy = requireView(view, R.id.iv_copy);
        return new AdReferenceBinding(root, ivCopy, root, tvReferenceNumber, null, null, 5);
    }

    /**
     * The sheet shown after budget was added: tv_finished_subtitle and the button btn_done.
     */
    @NonNull
    public static AdReferenceBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.ad_finished_success_botom_sheet, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
        MaterialButton btnDone = (MaterialButton) requireView(view, R.id.btn_done);
        TextView tvFinishedSubtitle = (TextView) requireView(view, R.id.tv_finished_subtitle);
        return new AdReferenceBinding(root, btnDone, root, tvFinishedSubtitle, null, null, 6);
    }

    private static View requireView(View view, int id) {
        View child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return child;
    }

    /** The special categories section of fragment_ad_details (variant 20). */
    public ConstraintLayout getClSpecialCategories() {
        return (ConstraintLayout) rootView;
    }

    /** The error container of variant 0; the done button of variant 6. */
    public View getClError() {
        return variant == 6 ? iconView : rootView;
    }

    /** The retry action of variant 0. */
    public View getTvAction() {
        return footerView;
    }

    public View getBtnTryAgain() {
        return footerView;
    }

    public View getTvRetry() {
        return footerView;
    }

    public View getRefreshView() {
        return footerView;
    }

    /** The message of variant 0. */
    public TextView getTvErrorMessage() {
        return (TextView) subtitleView;
    }

    /** The error text of variant 0. */
    public TextView getTvError() {
        return (TextView) subtitleView;
    }

    public View getCvNotAssigned() {
        return iconView;
    }

    public View getBtnRecharge() {
        return iconView;
    }

    public View getIvClose() {
        return contentView;
    }

    /** The image of variant 4, a card with an image and a name. */
    public View getImageView() {
        return iconView;
    }

    /** The name of variant 4, a card with an image and a name. */
    public View getTextView() {
        return titleView;
    }

    /** The tab row of variant 3, the main screen. */
    public TabLayout getTabLayout() {
        return (TabLayout) titleView;
    }

    /**
     * Throws ClassCastException for variants whose root is not a ConstraintLayout.
     */
    public ConstraintLayout getConstraintRoot() {
        return (ConstraintLayout) rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
