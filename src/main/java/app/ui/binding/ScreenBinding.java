/*
 * Holds the views of three screen layouts under one set of neutral field names. Each of the three
 * constructors fixes variant at 1, 0 or 2 and routes its layout's views into those fields, so a
 * field can hold different widgets per variant. For example, listView is a TextView in variant 1
 * but a RecyclerView in 0 and 2. Fields typed View or Object absorb those differences and nested
 * bindings, so callers cast by variant. getRoot returns contentFrame for variant 1 and rootLayout
 * otherwise.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * Shared binding for several layouts; {@link #variant} tells which layout the views belong to.
 */
public final class ScreenBinding implements ViewBinding {
    /**
     * Set by each constructor and read only by getRoot.
     */
    public final int variant;
    /**
     * The FrameLayout root in variant 1, a CheckBox in 0, a MaterialCardView in 2.
     */
    public final View contentFrame;
    public final AppCompatButton submitButton;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout bottomLayout;
    public final View searchInput;
    public final View mediaFrame;
    /**
     * Object because variant 2 stores a nested AdReferenceBinding here, while variant 1 stores an
     * ImageView and variant 0 a CheckBox.
     */
    public final Object thumbnailView;
    public final View overlayView;
    public final View filterInput;
    /**
     * A LinearLayout in variant 1 and a nested DetailsBinding in variants 0 and 2.
     */
    public final Object detailsPanel;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView statusText;
    public final View listView;
    public final View secondaryListView;
    public final View playerView;
    public final TextView footerText;

    /**
     * In variant 1 rootLayout is an inner ConstraintLayout; the actual root is the FrameLayout
     * passed as contentFrame, which is why getRoot has a case for 1.
     */
    public ScreenBinding(FrameLayout contentFrame, AppCompatButton submitButton, ConstraintLayout rootLayout,
            ConstraintLayout bottomLayout, AppCompatEditText searchInput, FrameLayout mediaFrame,
            ImageView thumbnailView, ImageView overlayView, ImageView filterInput, LinearLayout detailsPanel,
            TextView titleText, TextView subtitleText, TextView statusText, TextView listView,
            TextView secondaryListView, TextView playerView, TextView footerText) {
        variant = 1;
        this.contentFrame = contentFrame;
        this.submitButton = submitButton;
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
        this.searchInput = searchInput;
        this.mediaFrame = mediaFrame;
        this.thumbnailView = thumbnailView;
        this.overlayView = overlayView;
        this.filterInput = filterInput;
        this.detailsPanel = detailsPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.listView = listView;
        this.secondaryListView = secondaryListView;
        this.playerView = playerView;
        this.footerText = footerText;
    }

    /**
     * In variant 0 four CheckBoxes go into contentFrame, mediaFrame, thumbnailView and
     * overlayView, so those names do not describe the widgets.
     */
    public ScreenBinding(ConstraintLayout rootLayout, AppCompatButton submitButton, TextView titleText,
            CheckBox contentFrame, CheckBox mediaFrame, CheckBox thumbnailView, CheckBox overlayView,
            ConstraintLayout bottomLayout, AppCompatEditText searchInput, AppCompatEditText filterInput,
            DetailsBinding detailsPanel, RecyclerView listView, RecyclerView secondaryListView,
            TextView subtitleText, AppCompatTextView playerView, TextView statusText,
            AppCompatTextView footerText) {
        variant = 0;
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.mediaFrame = mediaFrame;
        this.thumbnailView = thumbnailView;
        this.overlayView = overlayView;
        this.bottomLayout = bottomLayout;
        this.searchInput = searchInput;
        this.filterInput = filterInput;
        this.detailsPanel = detailsPanel;
        this.listView = listView;
        this.secondaryListView = secondaryListView;
        this.subtitleText = subtitleText;
        this.playerView = playerView;
        this.statusText = statusText;
        this.footerText = footerText;
    }

    /**
     * In variant 2 a MaterialButton fits the AppCompatButton field because it extends that class;
     * the player, both lists and the nested bindings share the generic fields.
     */
    public ScreenBinding(ConstraintLayout rootLayout, MaterialButton submitButton, MaterialCardView contentFrame,
            ConstraintLayout bottomLayout, ConstraintLayout mediaFrame, AdReferenceBinding thumbnailView,
            ScrollView overlayView, ConstraintLayout searchInput, ConstraintLayout filterInput,
            PlayerView playerView, RecyclerView listView, RecyclerView secondaryListView,
            DetailsBinding detailsPanel, TextView titleText, TextView subtitleText, TextView statusText,
            TextView footerText) {
        variant = 2;
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.contentFrame = contentFrame;
        this.bottomLayout = bottomLayout;
        this.mediaFrame = mediaFrame;
        this.thumbnailView = thumbnailView;
        this.overlayView = overlayView;
        this.searchInput = searchInput;
        this.filterInput = filterInput;
        this.playerView = playerView;
        this.listView = listView;
        this.secondaryListView = secondaryListView;
        this.detailsPanel = detailsPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public View getRoot() {
        switch (this.variant) {
            case 1:
                // The cast is only a type check; for variant 1 contentFrame is the FrameLayout
                // root.
                return (FrameLayout) this.contentFrame;

            default:
                // Variants 0 and 2, and any other value, return the ConstraintLayout root
                // directly.
                return this.rootLayout;

        }
    }
}
