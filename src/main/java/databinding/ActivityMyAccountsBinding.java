/*
 * Binds activity_my_accounts by looking up the error layout, the toolbar and the list in order.
 * The first missing view ends the chain with a NullPointerException that names it. The two
 * included layouts are found as plain views and wrapped by their bind methods. The root must be a
 * ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.AdReferenceBinding;
import in.converted.flyerz.R;

/**
 * Binding for activity_my_accounts, the connected accounts list; animationView is the included error layout.
 */
public final class ActivityMyAccountsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AdReferenceBinding animationView;
    public final ToolbarBinding lToolbar;
    public final RecyclerView rvChannels;

    public ActivityMyAccountsBinding(ConstraintLayout rootView, AdReferenceBinding animationView, ToolbarBinding lToolbar,
            RecyclerView rvChannels) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.lToolbar = lToolbar;
        this.rvChannels = rvChannels;
    }

    @NonNull
    public static ActivityMyAccountsBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_my_accounts, null, false);
        // id tracks the lookup in progress, so the exception below names whichever view was
        // missing. For example, a missing rv_channels leaves id as R.id.rv_channels.
        int id = R.id.l_error;
        View lError = ViewBindings.findChildViewById(view, id);
        if (lError != null) {
            id = R.id.l_toolbar;
            View lToolbar = ViewBindings.findChildViewById(view, id);
            if (lToolbar != null) {
                id = R.id.rv_channels;
                RecyclerView rvChannels = ViewBindings.findChildViewById(view, id);
                if (rvChannels != null) {
                    // The error layout's binding is stored in the field named animationView.
                    return new ActivityMyAccountsBinding((ConstraintLayout) view, AdReferenceBinding.bind(lError),
                            ToolbarBinding.bind(lToolbar), rvChannels);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
