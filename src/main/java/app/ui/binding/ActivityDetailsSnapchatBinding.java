/*
 * Holds the views of activity_details_snapchat: toolbar pieces, a suggestions icon, a media block,
 * and the same error, reference, referral, rejection and status block bindings that
 * ActivityDetailsBinding uses, here under descriptive names. No inflate or bind method is defined
 * here. Whoever creates the binding looks up each view and passes it to the public constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import databinding.AdDesignBinding;

/** Views of activity_details_snapchat, the Snapchat ad details screen. */
public final class ActivityDetailsSnapchatBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final FrameLayout flContainer;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivSuggestions;
    public final AdDesignBinding lMedia;
    /**
     * lError and lReferenceStatus share the AdReferenceBinding type, like ActivityDetailsBinding's
     * imageC and imageH.
     */
    public final AdReferenceBinding lError;
    public final AdReferenceBinding lReferenceStatus;
    public final ReferralItemBinding lReferral;
    public final RejectionBinding lRejection;
    public final AdStatusBinding lStatus;
    public final ConstraintLayout lToolbar;
    public final NestedScrollView nsvContent;
    public final TabLayout tlDetails;
    public final AppCompatTextView tvAnnouncement;
    public final TextView tvOptions;
    public final TextView tvToolbarTitle;

    /**
     * Stores each argument as given, with no lookup or null check. Argument order must match the
     * parameter list, which puts flContainer second, right after the root.
     */
    public ActivityDetailsSnapchatBinding(RelativeLayout rootView, FrameLayout flContainer,
            AppCompatImageView ivBack, AppCompatImageView ivSuggestions, AdDesignBinding lMedia,
            AdReferenceBinding lError, AdReferenceBinding lReferenceStatus, ReferralItemBinding lReferral,
            RejectionBinding lRejection, AdStatusBinding lStatus, ConstraintLayout lToolbar,
            NestedScrollView nsvContent, TabLayout tlDetails, AppCompatTextView tvAnnouncement,
            TextView tvOptions, TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.ivSuggestions = ivSuggestions;
        this.lMedia = lMedia;
        this.lError = lError;
        this.lReferenceStatus = lReferenceStatus;
        this.lReferral = lReferral;
        this.lRejection = lRejection;
        this.lStatus = lStatus;
        this.lToolbar = lToolbar;
        this.nsvContent = nsvContent;
        this.tlDetails = tlDetails;
        this.tvAnnouncement = tvAnnouncement;
        this.tvOptions = tvOptions;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    /**
     * Returns the RelativeLayout root passed to the constructor.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
