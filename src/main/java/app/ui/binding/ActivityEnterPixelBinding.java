/*
 * Holds the pixel entry screen's views: the included toolbar binding, the pixel id field and its
 * TextInputLayout, the share card, the id text and the continue button. Instances come only from
 * the public constructor, since no inflate method is defined here.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import databinding.ToolbarBinding;

/** The pixel screen (activity_enter_pixel): the pixel id field, the business id to share and the continue button. */
public final class ActivityEnterPixelBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialButton btnContinue;
    public final MaterialCardView cvSharePixelId;
    public final TextInputEditText etPixelId;
    public final ToolbarBinding toolbar;
    public final TextInputLayout tilPixelId;
    public final TextView tvFlyerzId;

    /**
     * Each argument is stored as given; the caller supplies views already found in the layout.
     */
    public ActivityEnterPixelBinding(ConstraintLayout rootView, MaterialButton btnContinue,
            MaterialCardView cvSharePixelId, TextInputEditText etPixelId, ToolbarBinding toolbar,
            TextInputLayout tilPixelId, TextView tvFlyerzId) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.cvSharePixelId = cvSharePixelId;
        this.etPixelId = etPixelId;
        this.toolbar = toolbar;
        this.tilPixelId = tilPixelId;
        this.tvFlyerzId = tvFlyerzId;
    }

    /**
     * Returns the ConstraintLayout root given to the constructor.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
