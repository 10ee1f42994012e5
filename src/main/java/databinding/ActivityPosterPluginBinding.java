/*
 * Stores the root, list, toolbar, title and a further plain view exactly as the constructor
 * receives them, with no lookup or null check. getRoot returns the ConstraintLayout given as the
 * root. The toolbar field is the AppCompat Toolbar class, not an included-layout binding.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_design_plugin, the grid of design templates; DesignPluginActivity looks the views up.
 */
public final class ActivityPosterPluginBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView rv;
    public final Toolbar toolbar;
    public final TextView tvMainTitle;
    public final View view;

    public ActivityPosterPluginBinding(ConstraintLayout rootView, RecyclerView rv, Toolbar toolbar, TextView tvMainTitle,
            View view) {
        this.rootView = rootView;
        this.rv = rv;
        this.toolbar = toolbar;
        this.tvMainTitle = tvMainTitle;
        this.view = view;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
