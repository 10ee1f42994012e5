/*
 * Holds the lead forms screen's views: a toolbar binding, a title, a download action, a
 * pull-to-refresh list of forms, a no-data block and an error block. It only stores what the
 * public constructor is given; no inflate method is defined here.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import databinding.ToolbarBinding;

/** Views of leads_forms_activity, the lead forms of a Facebook ad. */
public final class ActivityLeadsFormsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivNoData;
    /**
     * The error block uses AdReferenceBinding, the same type as the error blocks of both details
     * bindings.
     */
    public final AdReferenceBinding layoutError;
    public final ConstraintLayout layoutNoData;
    public final RecyclerView rvLeadForms;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ToolbarBinding toolbar;
    public final AppCompatTextView tvDownloadLeads;
    public final TextView tvNoData;
    public final TextView tvTitle;

    /**
     * Arguments are stored unchanged. The root comes first and the remaining views follow in
     * alphabetical order of field name.
     */
    public ActivityLeadsFormsBinding(ConstraintLayout rootView, ImageView ivNoData,
            AdReferenceBinding layoutError, ConstraintLayout layoutNoData, RecyclerView rvLeadForms,
            SwipeRefreshLayout swipeRefreshLayout, ToolbarBinding toolbar, AppCompatTextView tvDownloadLeads,
            TextView tvNoData, TextView tvTitle) {
        this.rootView = rootView;
        this.ivNoData = ivNoData;
        this.layoutError = layoutError;
        this.layoutNoData = layoutNoData;
        this.rvLeadForms = rvLeadForms;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.tvDownloadLeads = tvDownloadLeads;
        this.tvNoData = tvNoData;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
