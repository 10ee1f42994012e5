/*
 * Holds the views of the payments screen as the constructor receives them. Nothing in this class
 * looks up, checks or changes them, so any of them may be null if the caller passes null. There
 * are two state groups, an error image, text and layout with a retry text, and a no-data image,
 * text and layout. These sit beside the list, its swipe-refresh container, the toolbar binding and
 * three text views. getRoot returns the ConstraintLayout the caller passed as the root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_payments, the list of payment methods; PaymentsActivity looks the views up.
 */
public final class ActivityPaymentsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView errorImage;
    public final ConstraintLayout errorLayout;
    public final AppCompatTextView errorTxt;
    public final ToolbarBinding lToolbar;
    public final ImageView noDataImage;
    public final ConstraintLayout noDataLayout;
    public final AppCompatTextView noDataTxt;
    public final RecyclerView rv;
    public final SwipeRefreshLayout swipeToRefresh;
    public final AppCompatTextView tryAgainText;
    public final AppCompatTextView tvAnnouncement;
    public final TextView tvTitle;
    public final TextView tvTitle2;

    /**
     * The argument order must match the field order shown. Because several arguments share a type,
     * swapped arguments still compile. For example, errorTxt and noDataTxt are both
     * AppCompatTextView.
     */
    public ActivityPaymentsBinding(ConstraintLayout rootView, ImageView errorImage, ConstraintLayout errorLayout,
            AppCompatTextView errorTxt, ToolbarBinding lToolbar, ImageView noDataImage, ConstraintLayout noDataLayout,
            AppCompatTextView noDataTxt, RecyclerView rv, SwipeRefreshLayout swipeToRefresh,
            AppCompatTextView tryAgainText, AppCompatTextView tvAnnouncement, TextView tvTitle, TextView tvTitle2) {
        this.rootView = rootView;
        this.errorImage = errorImage;
        this.errorLayout = errorLayout;
        this.errorTxt = errorTxt;
        this.lToolbar = lToolbar;
        this.noDataImage = noDataImage;
        this.noDataLayout = noDataLayout;
        this.noDataTxt = noDataTxt;
        this.rv = rv;
        this.swipeToRefresh = swipeToRefresh;
        this.tryAgainText = tryAgainText;
        this.tvAnnouncement = tvAnnouncement;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
