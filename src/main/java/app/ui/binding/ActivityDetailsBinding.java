/*
 * Binds the ad details screen's views, wrapping each included block in its own binding class. That
 * gives the screen direct access to the error, lead form, advice, creative, reference, referral,
 * rejection and status blocks. The private constructor is reached only through inflate, which
 * inflates activity_details with no parent and looks each view up through find. A missing id
 * aborts inflate with an exception. Three blocks get AdReferenceBinding objects built by hand from
 * views found inside their own container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import in.converted.flyerz.R;

/**
 * Views of activity_details, the Facebook ad details screen. The included blocks are bound with
 * the shared bindings: imageC the error layout, imageE the learning-stage advice, imageF the ad
 * creative, imageG the conversion creative, imageH the reference number.
 */
public final class ActivityDetailsBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final AppCompatImageView ivBack;
    public final TextView tvToolbarTitle;
    /** The options action, shown once the details have loaded. */
    public final TextView titleView;
    public final TextView tvComplaint;
    public final FrameLayout flContainer;
    public final AdReferenceBinding imageC;
    public final LeadFormBinding imageD;
    public final AdReferenceBinding imageE;
    public final AdReferenceBinding imageF;
    public final AdReferenceBinding imageG;
    public final AdReferenceBinding imageH;
    public final ReferralItemBinding contentQ;
    public final RejectionBinding contentR;
    public final AdStatusBinding contentS;
    /** The link row. */
    public final LinearLayout sectionE;
    public final NestedScrollView sectionT;
    public final TabLayout sectionU;
    /** The announcement banner. */
    public final AppCompatTextView sectionV;

    private ActivityDetailsBinding(RelativeLayout rootView, AppCompatImageView ivBack,
            TextView tvToolbarTitle, TextView titleView, TextView tvComplaint, FrameLayout flContainer,
            AdReferenceBinding imageC, LeadFormBinding imageD, AdReferenceBinding imageE,
            AdReferenceBinding imageF, AdReferenceBinding imageG, AdReferenceBinding imageH,
            ReferralItemBinding contentQ, RejectionBinding contentR, AdStatusBinding contentS,
            LinearLayout sectionE, NestedScrollView sectionT, TabLayout sectionU, AppCompatTextView sectionV) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvToolbarTitle = tvToolbarTitle;
        this.titleView = titleView;
        this.tvComplaint = tvComplaint;
        this.flContainer = flContainer;
        this.imageC = imageC;
        this.imageD = imageD;
        this.imageE = imageE;
        this.imageF = imageF;
        this.imageG = imageG;
        this.imageH = imageH;
        this.contentQ = contentQ;
        this.contentR = contentR;
        this.contentS = contentS;
        this.sectionE = sectionE;
        this.sectionT = sectionT;
        this.sectionU = sectionU;
        this.sectionV = sectionV;
    }

    @NonNull
    public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_details, null, false);
        // The three included containers are looked up first so that a child id is matched inside
        // its own block rather than at the first match on the whole screen.
        ViewGroup learning = find(root, R.id.l_learning);
        ViewGroup adDesign = find(root, R.id.l_ad_design);
        ViewGroup conversionDesign = find(root, R.id.l_conversion_design);
        // Arguments follow the constructor's order. find's result is cast to each parameter's type
        // at this call, so a view of the wrong class fails here with ClassCastException. The
        // learning, adDesign and conversionDesign containers are each passed twice as the first
        // two arguments of their AdReferenceBinding, with null where no view is looked up.
        return new ActivityDetailsBinding(
                (RelativeLayout) root,
                find(root, R.id.iv_back),
                find(root, R.id.tv_toolbar_title),
                find(root, R.id.tv_options),
                find(root, R.id.tv_complaint),
                find(root, R.id.fl_container),
                AdReferenceBinding.bind(find(root, R.id.l_error)),
                LeadFormBinding.bind(find(root, R.id.l_lead_forms)),
                new AdReferenceBinding(learning, learning, (LinearLayout) find(learning, R.id.ll_learning),
                        (TextView) find(learning, R.id.tv_advice_title),
                        (LinearLayout) find(learning, R.id.ll_learning_fail),
                        (RecyclerView) find(learning, R.id.rv_advices), 9),
                new AdReferenceBinding(adDesign, adDesign, (ImageView) find(adDesign, R.id.iv_image),
                        (TextView) find(adDesign, R.id.tv_message), null,
                        (AppCompatTextView) find(adDesign, R.id.tv_page_name), 10),
                new AdReferenceBinding(conversionDesign, conversionDesign, null,
                        (TextView) find(conversionDesign, R.id.tv_main_text), null,
                        (ImageView) find(conversionDesign, R.id.iv_media), 11),
                AdReferenceBinding.bindReference(find(root, R.id.l_reference_status)),
                ReferralItemBinding.bind(find(root, R.id.l_referral)),
                RejectionBinding.bind(find(root, R.id.l_rejection)),
                AdStatusBinding.bind(find(root, R.id.l_status)),
                find(root, R.id.ll_link),
                find(root, R.id.nsv_content),
                find(root, R.id.tl_details),
                find(root, R.id.tv_announcement));
    }

    /**
     * Shared lookup for inflate: returns the child with the id, or throws NullPointerException
     * naming the id's resource. For example, a layout without tv_complaint fails with a message
     * ending in tv_complaint.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View parent, int id) {
        // findChildViewById searches only the descendants of parent, not parent itself, and gives
        // null for a parent that is not a ViewGroup.
        View child = ViewBindings.findChildViewById(parent, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        // The cast is unchecked here because T is erased; the real type check happens where the
        // caller receives the result.
        return (T) child;
    }

    /**
     * Typed as RelativeLayout because inflate casts the layout root to it, and that cast fails if
     * activity_details has a root of another class.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
