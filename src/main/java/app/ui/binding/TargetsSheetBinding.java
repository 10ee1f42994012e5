/*
 * Binds nine layouts, including a bottom sheet, filter screens and list items, under one set of
 * neutral field names. Each of the nine constructors sets variant (1, 3, 4, 5, 6, 7, 8, 9 or a
 * caller-given value) and routes its layout's views into those fields. As a result, a field such
 * as detailView is a TextView in one variant and an ImageView in another. inflateTargetsSheet
 * inflates the sheet, checks each required child in turn, and builds variant 3. Groups of getters
 * then expose the names each screen uses, casting the generic fields, so each getter is valid only
 * for its variant. getRoot and getRootLayout always return the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaygoo.widget.RangeSeekBar;

import androidx.viewbinding.ViewBinding;
import in.converted.flyerz.R;

/**
 * Shared binding for several layouts; {@link #variant} tells which layout the views belong to.
 */
public final class TargetsSheetBinding implements ViewBinding {
    /**
     * Set by each constructor and never read in this class, so the getters do not check it before
     * casting.
     */
    public final int variant;
    public final ConstraintLayout rootLayout;
    public final View leadingView;
    /**
     * Object because variant 7 stores a nested DetailsBinding here, variant 5 a ConstraintLayout,
     * and others an ImageView or MaterialButton.
     */
    public final Object secondaryItem;
    public final ConstraintLayout contentLayout;
    public final View containerView;
    public final TextView titleText;
    public final View detailView;
    public final View auxiliaryView;
    public final View trailingView;
    /**
     * Object so that variant 7's AdReferenceBinding, variant 8's TextInputEditText and the
     * RangeSeekBar of the caller-variant constructor can share one slot.
     */
    public final Object extraItem;

    /**
     * Used by inflateTargetsSheet; arguments map positionally, so tv_subtitle lands in
     * auxiliaryView, tv_title in trailingView and tv_title2 in extraItem.
     */
    public TargetsSheetBinding(ConstraintLayout rootLayout, ImageView leadingView, ImageView secondaryItem,
            ConstraintLayout contentLayout, MaterialCardView containerView, TextView titleText, TextView detailView,
            TextView auxiliaryView, TextView trailingView, TextView extraItem) {
        this.variant = 3;
        this.rootLayout = rootLayout;
        this.leadingView = leadingView;
        this.secondaryItem = secondaryItem;
        this.contentLayout = contentLayout;
        this.containerView = containerView;
        this.titleText = titleText;
        this.detailView = detailView;
        this.auxiliaryView = auxiliaryView;
        this.trailingView = trailingView;
        this.extraItem = extraItem;
    }

    @NonNull
    public static TargetsSheetBinding inflateTargetsSheet(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        View rootView;
        // attachToRoot is false, so root only supplies layout parameters and the caller attaches
        // the sheet view.
        rootView = inflater.inflate(R.layout.ai_or_manual_ad_targets_bottom_sheet, root, false);
        int id;

        // id is updated before each lookup, so on fall-through it names the first missing child;
        // e.g. with iv_close and iv_targeting present but layout_header absent, the message names
        // layout_header.
        id = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivClose != null) {
            id = R.id.iv_targeting;
            ImageView ivTargeting = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTargeting != null) {
                id = R.id.layout_header;
                ConstraintLayout layoutHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (layoutHeader != null) {
                    id = R.id.materialCardView5;
                    MaterialCardView materialCardView5 = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                    if (materialCardView5 != null) {
                        id = R.id.tv_create_through_ai;
                        TextView tvCreateThroughAi = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvCreateThroughAi != null) {
                            id = R.id.tv_manual_creation;
                            TextView tvManualCreation = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvManualCreation != null) {
                                id = R.id.tv_subtitle;
                                TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvSubtitle != null) {
                                    id = R.id.tv_title;
                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvTitle != null) {
                                        id = R.id.tv_title2;
                                        TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvTitle2 != null) {
                                            // The root is cast only after all nine children are
                                            // found; tv_create_through_ai becomes titleText and
                                            // tv_manual_creation becomes detailView.
                                            return new TargetsSheetBinding((ConstraintLayout) rootView, ivClose, ivTargeting, layoutHeader, materialCardView5, tvCreateThroughAi, tvManualCreation, tvSubtitle, tvTitle, tvTitle2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with id still holding that lookup's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /** Variant 1 (activity_filter_transactions): the views under the names the filter screen reads. */
    public ConstraintLayout getClHeader() {
        // Returns whatever the current variant stored; for variant 1 that is the header
        // ConstraintLayout.
        return contentLayout;
    }

    /**
     * For variant 1 extraItem is the last TextView argument; callers cast the Object themselves.
     */
    public Object getTvTransactions() {
        return extraItem;
    }

    public View getTvSubtitle() {
        return detailView;
    }

    /** Variant 3: the views under the names the AI-or-manual sheet reads. */
    public TextView getCreateAiText() {
        // In variant 3 titleText holds tv_create_through_ai.
        return titleText;
    }

    public View getManualText() {
        return detailView;
    }

    /**
     * In variant 3 leadingView holds iv_close.
     */
    public View getCloseIcon() {
        return leadingView;
    }

    /** Variant 8, the posts filter: the start date field. */
    public Object getTitleText2() {
        // The slot's type depends on variant (tv_title2 in variant 3), so callers must cast to the
        // type variant 8 stored.
        return extraItem;
    }

    /** Variant 8: the save button. */
    public Object getTargetingIcon() {
        // In variant 8 this is the second MaterialButton argument; in variant 3 the same slot
        // holds iv_targeting.
        return secondaryItem;
    }

    /** Variant 8: the end date's input layout. */
    public View getSubtitleText() {
        // In variant 8 auxiliaryView is the first TextInputLayout argument.
        return auxiliaryView;
    }

    /** Variant 5 (item_post): the views under the names the posts adapter reads. */
    public ConstraintLayout getItemLayout() {
        // The cast only holds where secondaryItem is a ConstraintLayout, as in variant 5; variant
        // 7 stores a DetailsBinding here, and other variants store an ImageView or MaterialButton.
        return (ConstraintLayout) secondaryItem;
    }

    public CardView getCardView() {
        // containerView is a CardView in variant 5, and MaterialCardView in variants 3 and 9 also
        // passes since it extends CardView.
        return (CardView) containerView;
    }

    public ImageView getIvImage() {
        // Each item getter here casts to the type variant 5's constructor stored in that field.
        return (ImageView) extraItem;
    }

    public ImageView getIvType() {
        return (ImageView) detailView;
    }

    public RadioButton getSelectionView() {
        // Variant 4 puts its RadioButton in containerView, not auxiliaryView, so this getter fits
        // variant 5 only.
        return (RadioButton) auxiliaryView;
    }

    public TextView getTvDescription() {
        return titleText;
    }

    /**
     * Returned uncast; in variant 5 it is the AppCompatTextView argument.
     */
    public View getTvDisclaimer() {
        return trailingView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Returns the same object as getRoot, typed as ConstraintLayout.
        return this.rootLayout;

    }

    @NonNull
    @Override
    public View getRoot() {
        // Every constructor requires a ConstraintLayout root, so no variant switch is needed.
        return this.rootLayout;
    }

    /**
     * In variant 7 nested AdReferenceBinding and DetailsBinding instances go into extraItem and
     * secondaryItem, and the list and refresh layout go into containerView and auxiliaryView.
     */
    public TargetsSheetBinding(ConstraintLayout rootLayout, ImageView leadingView, AdReferenceBinding extraItem,
            ConstraintLayout contentLayout, RecyclerView containerView, SwipeRefreshLayout auxiliaryView,
            DetailsBinding secondaryItem, AppCompatTextView trailingView, TextView titleText, TextView detailView) {
        this.variant = 7;
        this.rootLayout = rootLayout;
        this.leadingView = leadingView;
        this.extraItem = extraItem;
        this.contentLayout = contentLayout;
        this.containerView = containerView;
        this.auxiliaryView = auxiliaryView;
        this.secondaryItem = secondaryItem;
        this.trailingView = trailingView;
        this.titleText = titleText;
        this.detailView = detailView;
    }

    /**
     * This variant 1 layout is the one getClHeader, getTvTransactions and getTvSubtitle read: a
     * FrameLayout in containerView and a nested DetailsBinding in secondaryItem.
     */
    public TargetsSheetBinding(ConstraintLayout rootLayout, AppCompatButton leadingView,
            ConstraintLayout contentLayout, FrameLayout containerView, DetailsBinding secondaryItem,
            TextView titleText, TextView detailView, TextView auxiliaryView, TextView trailingView,
            TextView extraItem) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.leadingView = leadingView;
        this.contentLayout = contentLayout;
        this.containerView = containerView;
        this.secondaryItem = secondaryItem;
        this.titleText = titleText;
        this.detailView = detailView;
        this.auxiliaryView = auxiliaryView;
        this.trailingView = trailingView;
        this.extraItem = extraItem;
    }

    /**
     * The only constructor taking variant from the caller; nothing checks the value against the
     * numbers the other constructors fix.
     */
    public TargetsSheetBinding(ConstraintLayout rootLayout, AppCompatButton leadingView,
            ConstraintLayout contentLayout, DetailsBinding secondaryItem, RecyclerView containerView,
            RangeSeekBar extraItem, TextView titleText, TextView detailView, TextView auxiliaryView,
            TextView trailingView, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.leadingView = leadingView;
        this.contentLayout = contentLayout;
        this.secondaryItem = secondaryItem;
        this.containerView = containerView;
        this.extraItem = extraItem;
        this.titleText = titleText;
        this.detailView = detailView;
        this.auxiliaryView = auxiliaryView;
        this.trailingView = trailingView;
    }

    /**
     * In variant 5 a Barrier goes into leadingView; the CardView, ImageViews and RadioButton
     * stored here are what the item getters cast back.
     */
    public TargetsSheetBinding(ConstraintLayout rootLayout, Barrier leadingView, ConstraintLayout contentLayout,
            ConstraintLayout secondaryItem, CardView containerView, ImageView extraItem, ImageView detailView,
            RadioButton auxiliaryView, TextView titleText, AppCompatTextView trailingView) {
        this.variant = 5;
        this.rootLayout = rootLayout;
        this.leadingView = leadingView;
        this.contentLayout = contentLayout;
        this.secondaryItem = secondaryItem;
        this.containerView = containerView;
        this.extraItem = extraItem;
        this.detailView = detailView;
        this.auxiliaryView = auxiliaryView;
        this.titleText = titleText;
        this.trailingView = trailingView;
    }

    /**
     * In variant 6 the CardView goes into leadingView and the second ConstraintLayout into
     * contentLayout; trailingView accepts any View.
     */
    public TargetsSheetBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, CardView leadingView,
            ImageView secondaryItem, LinearLayout containerView, AppCompatTextView extraItem,
            AppCompatTextView detailView, TextView titleText, AppCompatTextView auxiliaryView, View trailingView) {
        this.variant = 6;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.leadingView = leadingView;
        this.secondaryItem = secondaryItem;
        this.containerView = containerView;
        this.extraItem = extraItem;
        this.detailView = detailView;
        this.titleText = titleText;
        this.auxiliaryView = auxiliaryView;
        this.trailingView = trailingView;
    }

    /**
     * In variant 4 the RadioButton is stored in containerView, and the CardView again in
     * leadingView.
     */
    public TargetsSheetBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, CardView leadingView,
            ImageView secondaryItem, RadioButton containerView, TextView titleText, TextView detailView,
            TextView auxiliaryView, TextView trailingView, TextView extraItem) {
        this.variant = 4;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.leadingView = leadingView;
        this.secondaryItem = secondaryItem;
        this.containerView = containerView;
        this.titleText = titleText;
        this.detailView = detailView;
        this.auxiliaryView = auxiliaryView;
        this.trailingView = trailingView;
        this.extraItem = extraItem;
    }

    /**
     * In variant 9 the two MaterialButtons go into leadingView and secondaryItem, and the
     * ImageView into extraItem.
     */
    public TargetsSheetBinding(ConstraintLayout rootLayout, MaterialButton leadingView, MaterialButton secondaryItem,
            MaterialCardView containerView, ImageView extraItem, ConstraintLayout contentLayout, TextView titleText,
            TextView detailView, TextView auxiliaryView, TextView trailingView) {
        this.variant = 9;
        this.rootLayout = rootLayout;
        this.leadingView = leadingView;
        this.secondaryItem = secondaryItem;
        this.containerView = containerView;
        this.extraItem = extraItem;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.detailView = detailView;
        this.auxiliaryView = auxiliaryView;
        this.trailingView = trailingView;
    }

    /**
     * In variant 8 the two TextInputEditTexts go into containerView and extraItem, and the
     * TextInputLayouts into auxiliaryView and trailingView.
     */
    public TargetsSheetBinding(ConstraintLayout rootLayout, MaterialButton leadingView, MaterialButton secondaryItem,
            TextInputEditText containerView, TextInputEditText extraItem, ImageView detailView,
            ConstraintLayout contentLayout, TextInputLayout auxiliaryView, TextInputLayout trailingView,
            TextView titleText) {
        this.variant = 8;
        this.rootLayout = rootLayout;
        this.leadingView = leadingView;
        this.secondaryItem = secondaryItem;
        this.containerView = containerView;
        this.extraItem = extraItem;
        this.detailView = detailView;
        this.contentLayout = contentLayout;
        this.auxiliaryView = auxiliaryView;
        this.trailingView = trailingView;
        this.titleText = titleText;
    }
}
