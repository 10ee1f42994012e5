/*
 * Holds the views of several different layouts in one object, so each screen reads only the fields
 * its own layout fills. Each of the four constructors assigns its views to a shared set of fields
 * and sets every field its layout lacks to null. The variant field records which layout the caller
 * meant. The save-sheet constructor reuses general fields for its own views, and the three getters
 * read them back under the sheet's names. getRoot returns whatever root the chosen constructor
 * stored.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding shared by the home slide (fragment_home_slider, variant 1) and the trial-ad steps screen
 * (activity_trial_ad_steps, variant 0), and a budget row of the ad onboarding (card, selection icon, amount,
 * duration and the recommended label).
 */
public final class ImageModificationItemBinding implements ViewBinding {
    /**
     * The home-slide constructor sets this to 1. The other three store whatever number the caller
     * passes, unchecked, so two layouts can share a value and only the caller's choice keeps them
     * apart.
     */
    public final int variant;
    public final ViewGroup rootView;
    /**
     * Declared as a plain View because it holds a ConstraintLayout for the home slide and trial-ad
     * steps but the buttons ViewGroup for the save sheet. It is null for a budget row.
     */
    public final View containerLayout;
    /**
     * On the save sheet this holds the exit-without-save button, which getExitWithoutSaveButton
     * casts back.
     */
    public final View backgroundView;
    public final View imageView;
    public final TextView descriptionView;
    public final View knowMoreView;
    public final View titleView;
    public final MaterialButton createButton;
    public final ImageView backButton;
    public final RecyclerView stepsList;
    public final MaterialCardView cardView;
    public final ImageView selectionIcon;
    public final ConstraintLayout rootLayout;
    public final TextView budgetView;
    public final TextView durationView;
    public final TextView recommendedView;

    /** The home slide. */
    public ImageModificationItemBinding(ViewGroup rootView, ConstraintLayout containerLayout, View backgroundView,
            ImageView imageView, TextView descriptionView, TextView knowMoreView, TextView titleView) {
        this.variant = 1;
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.backgroundView = backgroundView;
        this.imageView = imageView;
        this.descriptionView = descriptionView;
        this.knowMoreView = knowMoreView;
        this.titleView = titleView;
        this.createButton = null;
        this.backButton = null;
        this.stepsList = null;
        this.cardView = null;
        this.selectionIcon = null;
        this.rootLayout = null;
        this.budgetView = null;
        this.durationView = null;
        this.recommendedView = null;
    }

    /** The trial-ad steps screen. */
    public ImageModificationItemBinding(ConstraintLayout rootView, MaterialButton createButton, ConstraintLayout stepsLayout,
            ImageView backButton, ImageView imageView, RecyclerView stepsList, TextView titleView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.containerLayout = stepsLayout;
        this.backgroundView = null;
        this.imageView = imageView;
        this.descriptionView = null;
        this.knowMoreView = null;
        this.titleView = titleView;
        this.createButton = createButton;
        this.backButton = backButton;
        this.stepsList = stepsList;
        this.cardView = null;
        this.selectionIcon = null;
        this.rootLayout = null;
        this.budgetView = null;
        this.durationView = null;
        this.recommendedView = null;
    }

    /** A budget row of the ad onboarding. */
    /** The save sheet (sheet_save): exit-and-save, exit-without-save and close, over a title. */
    public ImageModificationItemBinding(ConstraintLayout rootView, MaterialButton exitSaveButton,
            MaterialButton exitWithoutSaveButton, ImageView closeIcon, ViewGroup buttonsLayout,
            TextView subtitleView, TextView titleView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        // The save sheet maps its views onto general fields: the buttons layout goes to
        // containerLayout, exit-without-save to backgroundView, the subtitle to descriptionView,
        // exit-and-save to createButton and the close icon to backButton.
        this.containerLayout = buttonsLayout;
        this.backgroundView = exitWithoutSaveButton;
        this.imageView = null;
        this.descriptionView = subtitleView;
        this.knowMoreView = null;
        this.titleView = titleView;
        this.createButton = exitSaveButton;
        this.backButton = closeIcon;
        this.stepsList = null;
        this.cardView = null;
        this.selectionIcon = null;
        this.rootLayout = null;
        this.budgetView = null;
        this.durationView = null;
        this.recommendedView = null;
    }

    /**
     * Returns createButton, which only the save-sheet constructor fills with the exit-and-save
     * button. On a trial-ad steps binding it returns that screen's create button instead, and
     * elsewhere null.
     */
    public MaterialButton getExitSaveButton() {
        return createButton;
    }

    public MaterialButton getExitWithoutSaveButton() {
        // Meant for save-sheet bindings. On a home-slide binding backgroundView is a plain View,
        // and this cast throws ClassCastException unless it is a MaterialButton. On the other two
        // layouts it returns null.
        return (MaterialButton) backgroundView;
    }

    public ImageView getCloseIcon() {
        return backButton;
    }

    /**
     * Builds the budget row. It keeps only the card, the selection icon, the inner layout and
     * three texts, and every field shared with the other layouts stays null.
     */
    public ImageModificationItemBinding(ConstraintLayout root, MaterialCardView cardView, ImageView selectionIcon,
            ConstraintLayout rootLayout, TextView budgetView, TextView durationView, TextView recommendedView, int variant) {
        this.variant = variant;
        this.rootView = root;
        this.containerLayout = null;
        this.backgroundView = null;
        this.imageView = null;
        this.descriptionView = null;
        this.knowMoreView = null;
        this.titleView = null;
        this.createButton = null;
        this.backButton = null;
        this.stepsList = null;
        this.cardView = cardView;
        this.selectionIcon = selectionIcon;
        this.rootLayout = rootLayout;
        this.budgetView = budgetView;
        this.durationView = durationView;
        this.recommendedView = recommendedView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
