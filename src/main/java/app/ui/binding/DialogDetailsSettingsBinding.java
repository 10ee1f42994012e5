/*
 * Holds the views of the ad settings dialog as public fields, set by a constructor that does no
 * lookups. The root is kept private and returned typed as FrameLayout.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Views of dialog_details_settings, the actions of a Facebook ad: edit budget, show, end, repeat. */
public final class DialogDetailsSettingsBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * container has the same type as the root but is a separate field. The constructor does not
     * check that the two differ.
     */
    public final FrameLayout container;
    public final ImageView ivClose;
    public final LinearLayout llReason;
    public final TextView tvEditBudget;
    public final TextView tvEndAd;
    public final TextView tvGarteTia;
    public final TextView tvShowAd;
    public final TextView tvTitle;

    /**
     * Arguments follow the field order. tvEditBudget, tvEndAd, tvGarteTia, tvShowAd and tvTitle
     * are all TextView, so a swap among them compiles and only shows at run time.
     */
    public DialogDetailsSettingsBinding(FrameLayout rootView, FrameLayout container, ImageView ivClose,
            LinearLayout llReason, TextView tvEditBudget, TextView tvEndAd, TextView tvGarteTia,
            TextView tvShowAd, TextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.ivClose = ivClose;
        this.llReason = llReason;
        this.tvEditBudget = tvEditBudget;
        this.tvEndAd = tvEndAd;
        this.tvGarteTia = tvGarteTia;
        this.tvShowAd = tvShowAd;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
