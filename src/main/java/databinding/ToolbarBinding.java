/*
 * Binds the included toolbar by finding its back icon and title under the given view. bind checks
 * iv_back first, then tv_toolbar_title, and throws naming whichever id is missing. The two views
 * are exposed through two pairs of getters: getBackButton and getIvBack for the icon, getTitleText
 * and getTvTitle for the title. Each pair returns the same field.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.converted.flyerz.R;

/**
 * Binding for the included toolbar (l_toolbar): the back button iv_back and the title
 * tv_toolbar_title.
 */
public final class ToolbarBinding implements ViewBinding {
    public final View rootView;
    public final AppCompatImageView primaryView;
    public final TextView secondaryView;

    public ToolbarBinding(View rootView, AppCompatImageView primaryView, TextView secondaryView) {
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        int id = R.id.iv_back;
        // The cast requires the found view to be an AppCompatImageView. Any other view type with
        // this id throws ClassCastException instead of the missing-view error.
        AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (ivBack != null) {
            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvToolbarTitle != null) {
                return new ToolbarBinding(view, ivBack, tvToolbarTitle);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    public AppCompatImageView getBackButton() {
        return primaryView;
    }

    public TextView getTitleText() {
        return secondaryView;
    }

    public AppCompatImageView getIvBack() {
        return primaryView;
    }

    public TextView getTvTitle() {
        return secondaryView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
