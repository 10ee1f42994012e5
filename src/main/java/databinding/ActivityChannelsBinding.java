/*
 * Binds activity_channels with plain findViewById and no null checks, so a top-level view missing
 * from the layout leaves its field null instead of failing. The toolbar, the connected-page card
 * and the not-assigned card are wrapped in nested holders that look up their children inside the
 * included root. Both error layouts are bound once and exposed under two field names each, so both
 * names refer to the same AdReferenceBinding. inflate is the only way to build this binding,
 * because the constructor is private.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.ui.binding.AdReferenceBinding;
import in.converted.flyerz.R;

/**
 * Binding of activity_channels: the channel strip with its scroll indicator, the connection panel
 * (connect buttons, connected page, not-assigned card), the goals list, the two error layouts and
 * Next.
 */
public final class ActivityChannelsBinding implements ViewBinding {
    public final View rootView;
    public final Toolbar lToolbar;
    public final HorizontalScrollView hsvChannels;
    public final RecyclerView rvChannels;
    public final ImageView ivScroll;
    /** The channel list's error layout, under both names the code uses. */
    public final AdReferenceBinding lError;
    /**
     * Same object as lError; it is assigned from it in the constructor.
     */
    public final AdReferenceBinding layoutChannelsError;
    public final LinearLayout llConnection;
    public final MaterialButton btnConnectFacebook;
    public final MaterialButton btnConnectInstagram;
    public final ChangePage lChangePage;
    public final NotAssigned cvNotAssigned;
    public final LinearLayout llGoals;
    public final RecyclerView rvGoals;
    /** The goals list's error layout, under both names the code uses. */
    public final AdReferenceBinding lGoalError;
    /**
     * Same object as lGoalError.
     */
    public final AdReferenceBinding layoutGoalsError;
    public final MaterialButton btnNext;

    /** The included toolbar. */
    public static final class Toolbar {
        public final AppCompatImageView ivBack;
        public final TextView title;

        /**
         * Looks up the children inside the included toolbar root, so that root must exist or these
         * calls fail on null.
         */
        Toolbar(View root) {
            ivBack = root.findViewById(R.id.iv_back);
            title = root.findViewById(R.id.tv_toolbar_title);
        }
    }

    /** The connected page card: page, category, change button and the no-Instagram notice. */
    public static final class ChangePage {
        public final ConstraintLayout clChangePage;
        public final ImageView ivPageImage;
        public final TextView tvConnectedPage;
        public final TextView tvCategoryName;
        public final MaterialButton btnChangePage;
        public final View cvFacebookPageHasNoInstagram;

        /**
         * The included root is cast to ConstraintLayout, which the l_change_page layout's root
         * must be. The children below are then found inside it.
         */
        ChangePage(View root) {
            clChangePage = (ConstraintLayout) root;
            ivPageImage = root.findViewById(R.id.iv_page_image);
            tvConnectedPage = root.findViewById(R.id.tv_connected_page);
            tvCategoryName = root.findViewById(R.id.tv_category_name);
            btnChangePage = root.findViewById(R.id.btn_change_page);
            cvFacebookPageHasNoInstagram = root.findViewById(R.id.cv_facebook_page_has_no_instagram);
        }
    }

    /** The card shown while the connected page is not assigned to an ad account. */
    public static final class NotAssigned implements ViewBinding {
        private final View root;

        NotAssigned(View root) {
            this.root = root;
        }

        @NonNull
        @Override
        public View getRoot() {
            return root;
        }
    }

    /**
     * The order matters only for the aliases: layoutChannelsError and layoutGoalsError copy fields
     * that must already be assigned.
     */
    private ActivityChannelsBinding(View rootView) {
        this.rootView = rootView;
        lToolbar = new Toolbar(rootView.findViewById(R.id.l_toolbar));
        hsvChannels = rootView.findViewById(R.id.hsv_channels);
        rvChannels = rootView.findViewById(R.id.rv_channels);
        ivScroll = rootView.findViewById(R.id.iv_scroll);
        lError = AdReferenceBinding.bind(rootView.findViewById(R.id.l_error));
        layoutChannelsError = lError;
        llConnection = rootView.findViewById(R.id.ll_connection);
        btnConnectFacebook = rootView.findViewById(R.id.btn_connect_facebook);
        btnConnectInstagram = rootView.findViewById(R.id.btn_connect_instagram);
        lChangePage = new ChangePage(rootView.findViewById(R.id.l_change_page));
        cvNotAssigned = new NotAssigned(rootView.findViewById(R.id.cv_not_assigned));
        llGoals = rootView.findViewById(R.id.ll_goals);
        rvGoals = rootView.findViewById(R.id.rv_goals);
        lGoalError = AdReferenceBinding.bind(rootView.findViewById(R.id.l_goal_error));
        layoutGoalsError = lGoalError;
        btnNext = rootView.findViewById(R.id.btn_next);
    }

    @NonNull
    public static ActivityChannelsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must set getRoot as the content
        // view.
        return new ActivityChannelsBinding(inflater.inflate(R.layout.activity_channels, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
