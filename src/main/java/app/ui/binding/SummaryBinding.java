/*
 * Binds two summary layouts into shared fields. The variant 2 constructor takes panels and plain
 * text views, while the variant 0 constructor takes buttons, a card, an animation, a guideline and
 * nested bindings. Each constructor stores only a subset of its arguments in the same fields.
 * getRoot returns rootLayout whatever the variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * Shared binding for several layouts; {@link #variant} tells which layout the views belong to.
 * Some views passed to the constructors are not kept.
 */
public final class SummaryBinding implements ViewBinding {
    /**
     * Recorded but never read here; getRoot ignores it because both layouts have a
     * ConstraintLayout root.
     */
    public final int variant;
    public final ConstraintLayout rootLayout;
    public final View leftPanel;
    public final View rightPanel;
    public final ImageView leadingImage;
    public final ImageView trailingImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView captionText;
    /**
     * Typed View so variant 2's TextViews and variant 0's MaterialButtons both fit, as does
     * cardView's card or TextView.
     */
    public final View primaryAction;
    public final View secondaryAction;
    public final View cardView;
    /**
     * Object because variant 0 stores nested AdReferenceBinding and DetailsBinding instances in
     * extraItem and detailsItem, and variant 2 stores TextViews.
     */
    public final Object extraItem;
    public final Object detailsItem;

    public SummaryBinding(ConstraintLayout rootLayout, ConstraintLayout leftPanel, ConstraintLayout rightPanel,
            ConstraintLayout thirdPanel, ConstraintLayout fourthPanel, ImageView leadingImage,
            ImageView trailingImage, TextView titleHint, TextView titleText, TextView subtitleHint,
            TextView subtitleText, TextView valueHint, TextView valueText, TextView captionHint,
            TextView captionText, TextView footerHint, TextView primaryAction, TextView secondaryAction,
            TextView cardView, TextView extraHint, TextView extraItem, TextView detailsItem) {
        // The *Hint text views, thirdPanel, fourthPanel and footerHint are dropped; only the first
        // two panels are kept, as leftPanel and rightPanel.
        this.variant = 2;
        this.rootLayout = rootLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.leadingImage = leadingImage;
        this.trailingImage = trailingImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.cardView = cardView;
        this.extraItem = extraItem;
        this.detailsItem = detailsItem;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Both layouts share this root, so no variant switch is needed.
        return this.rootLayout;
    }

    public SummaryBinding(ConstraintLayout rootLayout, MaterialButton firstButton, MaterialButton primaryAction,
            MaterialButton secondaryAction, MaterialCardView cardView, LottieAnimationView animationView,
            Guideline guideline, ImageView leadingImage, ImageView trailingImage, AdReferenceBinding extraItem,
            ConstraintLayout leftPanel, ConstraintLayout rightPanel, DetailsBinding detailsItem,
            TextView titleHint, TextView titleText, TextView subtitleHint, TextView subtitleText,
            TextView valueHint, TextView valueText, TextView captionHint, TextView captionText,
            TextView footerHint) {
        // firstButton, animationView, guideline, the *Hint views and footerHint are not assigned;
        // primaryAction and secondaryAction take the second and third buttons.
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.cardView = cardView;
        this.leadingImage = leadingImage;
        this.trailingImage = trailingImage;
        this.extraItem = extraItem;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.detailsItem = detailsItem;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;
    }
}
