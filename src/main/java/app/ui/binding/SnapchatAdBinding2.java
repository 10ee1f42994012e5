/*
 * Holds the views of the campaign attributes screen as public final fields, set once by the
 * constructor from views the caller already found. The included toolbar arrives as its nested
 * DetailsBinding, while layoutTopBar is kept as a separate ConstraintLayout. getRoot returns the
 * same rootView that is also public.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of activity_campaign_attributes, built view by view in CampaignAttributesActivity.onCreate.
 */
public final class SnapchatAdBinding2 implements ViewBinding {
    /**
     * Public as well as returned by getRoot, so callers can reach the root typed as
     * ConstraintLayout without a cast.
     */
    public final ConstraintLayout rootView;
    public final MaterialButton btnChange;
    public final MaterialButton btnContinue;
    public final ConstraintLayout clPixelContainer;
    public final TextView connectedPixelIdTitle;
    public final MaterialCardView cvPixelId;
    public final TextInputEditText etCallToActions;
    public final TextInputEditText etEvent;
    public final TextInputEditText etTilWebsiteLinks;
    public final DetailsBinding toolbar;
    public final ConstraintLayout layoutAction;
    public final ConstraintLayout layoutTopBar;
    public final TextInputLayout tilAdLink;
    public final TextInputLayout tilEvent;
    public final TextInputLayout tilWebsiteLinks;
    public final TextView tvConnectedPixelId;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    /**
     * Typed as plain View, so only View methods such as visibility or background are available
     * without a cast.
     */
    public final View viewStep1;
    public final View viewStep2;
    public final View viewStep3;

    /**
     * Takes the root plus twenty views in the same order as the fields. Many share a type, so
     * swapping two arguments of one type compiles and silently binds the wrong view.
     */
    public SnapchatAdBinding2(ConstraintLayout rootView, MaterialButton btnChange, MaterialButton btnContinue,
            ConstraintLayout clPixelContainer, TextView connectedPixelIdTitle, MaterialCardView cvPixelId,
            TextInputEditText etCallToActions, TextInputEditText etEvent, TextInputEditText etTilWebsiteLinks,
            DetailsBinding toolbar, ConstraintLayout layoutAction, ConstraintLayout layoutTopBar,
            TextInputLayout tilAdLink, TextInputLayout tilEvent, TextInputLayout tilWebsiteLinks,
            TextView tvConnectedPixelId, TextView tvSubtitle, TextView tvTitle, View viewStep1, View viewStep2,
            View viewStep3) {
        this.rootView = rootView;
        this.btnChange = btnChange;
        this.btnContinue = btnContinue;
        this.clPixelContainer = clPixelContainer;
        this.connectedPixelIdTitle = connectedPixelIdTitle;
        this.cvPixelId = cvPixelId;
        this.etCallToActions = etCallToActions;
        this.etEvent = etEvent;
        this.etTilWebsiteLinks = etTilWebsiteLinks;
        // The nested binding is stored whole; its own views are reached through it.
        this.toolbar = toolbar;
        this.layoutAction = layoutAction;
        this.layoutTopBar = layoutTopBar;
        this.tilAdLink = tilAdLink;
        this.tilEvent = tilEvent;
        this.tilWebsiteLinks = tilWebsiteLinks;
        this.tvConnectedPixelId = tvConnectedPixelId;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.viewStep1 = viewStep1;
        this.viewStep2 = viewStep2;
        this.viewStep3 = viewStep3;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the root typed as View, as the ViewBinding interface declares.
        return rootView;
    }
}
