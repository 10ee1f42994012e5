/*
 * Stores the start screen's root, button and nested toolbar binding together with the variant
 * number the caller passes. It does no view lookups of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Start screen of image (variant 0) or video (variant 1) creation: the start button and the
 * included toolbar.
 */
public final class StartImageCreationBinding implements ViewBinding {
    /**
     * Kept as given and unchecked. This class never reads it, so any int the caller uses is
     * stored.
     */
    public final int variant;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final DetailsBinding toolbarBinding;

    public StartImageCreationBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
            @NonNull DetailsBinding toolbarBinding, int variant) {
        this.rootView = rootView;
        this.button = button;
        this.toolbarBinding = toolbarBinding;
        this.variant = variant;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
