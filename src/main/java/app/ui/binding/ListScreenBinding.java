/*
 * Holds the views of a list layout as final fields, all passed in by the caller: two nested
 * bindings, a SwipeRefreshLayout, a RecyclerView and a title TextView under a ConstraintLayout
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListScreenBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AdReferenceBinding toolbarBinding;
    public final ImageMessageBinding noDataBinding;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerList;
    public final TextView titleView;

    public ListScreenBinding(ConstraintLayout constraintLayout, AdReferenceBinding adReferenceBinding, ImageMessageBinding imageMessageBinding, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, TextView textView, int variant) {
        this.rootLayout = constraintLayout;
        this.toolbarBinding = adReferenceBinding;
        this.noDataBinding = imageMessageBinding;
        this.refreshLayout = swipeRefreshLayout;
        this.recyclerList = recyclerView;
        this.titleView = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
