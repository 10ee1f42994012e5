/*
 * Binds activity_posts with findViewById and no null checks, so a missing top-level view leaves
 * its field null. The no-data and error views are grouped in small nested holders. The error
 * holder keeps its own container, message text and retry text. The constructor is private, so
 * inflate is the only entry. inflate inflates without a parent and does not attach the result.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.converted.flyerz.R;

/**
 * Binding of activity_posts: toolbar, filter icon, the posts list in a swipe refresh, the no-data
 * and error views, and the cancel and create-ad buttons.
 */
public final class ActivityPostsBinding implements ViewBinding {
    public final View rootView;
    public final ToolbarBinding lToolbar;
    public final ImageView cancelButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvPosts;
    public final NoData noDataBinding;
    public final Error errorBinding;
    public final MaterialButton btnCancel;
    public final MaterialButton btnNext;

    /** The included no-data view. */
    public static final class NoData {
        public final ConstraintLayout clNoData;

        NoData(ConstraintLayout clNoData) {
            this.clNoData = clNoData;
        }
    }

    /** The included error view: its message and retry text. */
    public static final class Error {
        public final ConstraintLayout clError;
        public final TextView subtitle;
        public final TextView tvRetry;

        Error(ConstraintLayout clError, TextView subtitle, TextView tvRetry) {
            this.clError = clError;
            this.subtitle = subtitle;
            this.tvRetry = tvRetry;
        }
    }

    /**
     * Every lookup here searches the whole inflated tree, including the children of the included
     * error view.
     */
    private ActivityPostsBinding(View rootView) {
        this.rootView = rootView;
        this.lToolbar = ToolbarBinding.bind(rootView.findViewById(R.id.l_toolbar));
        // The field cancelButton holds the view with id iv_filter, not btn_cancel; btnCancel holds
        // that one.
        this.cancelButton = rootView.findViewById(R.id.iv_filter);
        this.swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        this.rvPosts = rootView.findViewById(R.id.rv_posts);
        this.noDataBinding = new NoData(rootView.findViewById(R.id.cl_no_data));
        // The message and retry views are found from the root, not from inside cl_error, so their
        // ids must be unique across the layout.
        this.errorBinding = new Error(rootView.findViewById(R.id.cl_error),
                rootView.findViewById(R.id.tv_error_message), rootView.findViewById(R.id.tv_retry));
        this.btnCancel = rootView.findViewById(R.id.btn_cancel);
        this.btnNext = rootView.findViewById(R.id.btn_next);
    }

    @NonNull
    public static ActivityPostsBinding inflate(@NonNull LayoutInflater inflater) {
        // The caller must pass getRoot to setContentView, because the inflated tree has no parent.
        return new ActivityPostsBinding(inflater.inflate(R.layout.activity_posts, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
