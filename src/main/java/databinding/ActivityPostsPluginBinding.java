/*
 * Stores the views of the post selection screen exactly as the constructor receives them, with no
 * lookup or null check. There are three bindings of included layouts: error, no-data and toolbar.
 * The rest are the confirm button, the post list in its refresh container, and a title text.
 * getRoot returns the ConstraintLayout root under the wider View type.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.AdReferenceBinding;

/**
 * Binding of activity_select_post, built view by view in SelectPostActivity.onCreate.
 */
public final class ActivityPostsPluginBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton btnConfirm;
    public final AdReferenceBinding lError;
    public final NoDataBinding lNoData;
    public final ToolbarBinding lToolbar;
    public final RecyclerView rvPosts;
    public final SwipeRefreshLayout srlRefresh;
    public final TextView tvTitle;

    /**
     * Public and positional, so the caller must give the arguments in this order.
     */
    public ActivityPostsPluginBinding(ConstraintLayout rootView, AppCompatButton btnConfirm, AdReferenceBinding lError,
            NoDataBinding lNoData, ToolbarBinding lToolbar, RecyclerView rvPosts, SwipeRefreshLayout srlRefresh,
            TextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.lError = lError;
        this.lNoData = lNoData;
        this.lToolbar = lToolbar;
        this.rvPosts = rvPosts;
        this.srlRefresh = srlRefresh;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
