/*
 * Inflates the home tab layout and binds its views, including a nested binding for the trial-ad
 * card. inflate builds the view tree and hands it to the private constructor, which resolves each
 * id in field order with requireView. The first absent id throws, so the views after it are never
 * looked up. TrialAdBinding receives the view found for l_trial_ad, searches only inside that
 * subtree for its own ids and uses the outer class's requireView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import in.converted.flyerz.R;

/**
 * Binding for fragment_home, the home tab; lTrialAd is the included trial-ad steps card
 * (layout_home_trial_ad).
 */
public final class FragmentHomeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivNotifications;
    public final TextView tvSupport;
    public final TextView tvStartNow;
    public final TrialAdBinding lTrialAd;
    public final RelativeLayout rlAnnouncement;
    public final TextView tvAnnouncement;
    public final ViewPager2 vpSlider;
    public final DotsIndicator diSlider;
    public final TextView tvStartWithFlyerz;
    public final RelativeLayout rlStartWithFlyerz;
    public final ConstraintLayout layoutFlyerzStudio;
    public final TextView tvSoonFlyerzStudio;
    public final LottieAnimationView lottiAnimation;
    public final ImageView ivArrow;

    private FragmentHomeBinding(View view) {
        rootView = (LinearLayout) view;
        ivNotifications = requireView(view, R.id.iv_notifications);
        tvSupport = requireView(view, R.id.tv_support);
        tvStartNow = requireView(view, R.id.tv_start_now);
        // The include's root must be a LinearLayout because TrialAdBinding casts it. Its children
        // are then looked up under that root, not under the whole home layout.
        lTrialAd = new TrialAdBinding(requireView(view, R.id.l_trial_ad));
        rlAnnouncement = requireView(view, R.id.rl_announcement);
        tvAnnouncement = requireView(view, R.id.tv_announcement);
        vpSlider = requireView(view, R.id.vp_slider);
        diSlider = requireView(view, R.id.di_slider);
        tvStartWithFlyerz = requireView(view, R.id.tv_start_with_flyerz);
        rlStartWithFlyerz = requireView(view, R.id.rl_start_with_flyerz);
        layoutFlyerzStudio = requireView(view, R.id.layout_flyerz_studio);
        tvSoonFlyerzStudio = requireView(view, R.id.tv_soon_flyerz_studio);
        lottiAnimation = requireView(view, R.id.lotti_animation);
        ivArrow = requireView(view, R.id.iv_arrow);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters suited to it. Attaching is
        // left to the addView call below, so the view joins the parent only when attachToParent is
        // true.
        View view = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentHomeBinding(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The included trial-ad card: the steps, their progress bar and check marks. */
    public static final class TrialAdBinding implements ViewBinding {
        public final LinearLayout rootView;
        public final ConstraintLayout clStepsContainer;
        public final RecyclerView rvSteps;
        public final RecyclerView rvStepsBar;
        public final ImageView ivCheck1;
        public final ImageView ivCheck2;
        public final ImageView ivCheck3;
        public final TextView tvShowMore;

        /**
         * Package-private, so only code in this package can build it, from a view that already
         * holds the trial-ad children.
         */
        TrialAdBinding(View view) {
            rootView = (LinearLayout) view;
            clStepsContainer = requireView(view, R.id.cl_steps_container);
            rvSteps = requireView(view, R.id.rv_steps);
            rvStepsBar = requireView(view, R.id.rv_steps_bar);
            ivCheck1 = requireView(view, R.id.iv_check1);
            ivCheck2 = requireView(view, R.id.iv_check2);
            ivCheck3 = requireView(view, R.id.iv_check3);
            tvShowMore = requireView(view, R.id.tv_show_more);
        }

        @NonNull
        @Override
        public LinearLayout getRoot() {
            return rootView;
        }
    }

    /**
     * findViewById checks the given view and its descendants. On a miss, the id is turned into its
     * resource name for the error message. The cast is unchecked, so a view of the wrong type
     * fails with ClassCastException at the field assignment, not inside this method.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View view, int id) {
        View child = view.findViewById(id);
        if (child == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return (T) child;
    }
}
