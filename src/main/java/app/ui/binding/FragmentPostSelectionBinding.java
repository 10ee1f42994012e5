/*
 * Holds the views of one of several layouts in a single class, with `variant` recording which one.
 * bind takes an already-inflated view, looks up thirteen required children by ID and returns a
 * variant 5 instance through the general constructor, which accepts the variant as an argument.
 * The other constructors fix variants 0, 1, 2, 3 and 6 to 9. The thirteen shared fields are
 * broadly typed, so the casting getters only succeed for variants that store the matching type.
 * getRoot switches on variant because the root is a ConstraintLayout, SwipeRefreshLayout,
 * LinearLayoutCompat or LinearLayout depending on the layout.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import in.converted.flyerz.R;

public final class FragmentPostSelectionBinding implements androidx.viewbinding.ViewBinding {
    // Selects which layout this binding instance holds
    public final int variant;
    /**
     * Declared as ViewGroup because the roots differ: LinearLayoutCompat from bind, LinearLayout
     * for variant 9, SwipeRefreshLayout for 3, and ConstraintLayout for the fixed constructors of
     * 0, 1, 2 and 6 to 8.
     */
    public final ViewGroup rootView;
    /**
     * getClCampaign casts this to ConstraintLayout. It holds a LinearLayout in bind's variant 5, a
     * LottieAnimationView in 9 and an AppBarLayout in 3.
     */
    public final View btnContainer;
    /**
     * Holds a CardView from bind, a CoordinatorLayout in 3, a MaterialButton in 2, 7 and 9, and a
     * ConstraintLayout in 0, 1, 6 and 8.
     */
    public final View cvImg;
    /**
     * getDoneSelectionLayout casts this to TextView. It holds a FrameLayout in variants 3 and 5,
     * an ImageView in 1 and a ConstraintLayout in 0.
     */
    public final View flDoneSelection;
    /**
     * Typed Object because variant 3 stores an AdReferenceBinding. Elsewhere it holds a view, such
     * as a Guideline from bind or a TextView in variant 6, which getGuideline reads.
     */
    public final Object glVertical;
    /**
     * Typed Object because variants 0, 1, 2 and 7 store a DetailsBinding. Bind's variant 5 stores
     * an ImageView, and others store a RecyclerView, edit text, card or text view.
     */
    public final Object ivPost;
    /**
     * Holds a plain View from bind and in variant 6. Other variants put a RecyclerView,
     * RadioButton, ImageView, edit text or SwipeRefreshLayout here.
     */
    public final View separator1;
    /**
     * A TextView in every constructor, so getAdNumberText returns it without a cast.
     */
    public final TextView tvAdNumber;
    /**
     * Also a TextView in every constructor; getAdNumberTitleText returns it unchanged.
     */
    public final TextView tvAdNumberTitle;
    /**
     * Typed as View because variants pass a LottieAnimationView, SwipeRefreshLayout, RadioButton,
     * TextInputLayout, LinearLayoutCompat, ImageView or TextView.
     */
    public final View tvDate;
    /**
     * Holds a RadioButton in variant 0, a TextInputLayout in 2 and 7, a rating bar in 8, and a
     * text view elsewhere.
     */
    public final View tvDateTitle;
    /**
     * Holds a RecyclerView in variant 8, a TextInputLayout in 2, and a TextView or
     * AppCompatTextView in the rest.
     */
    public final View tvDoneSelection;
    /**
     * A TextView in every constructor; variants 0, 1, 3 and 6 pass an AppCompatTextView.
     */
    public final TextView tvPost;
    /**
     * A TextView in every constructor, filled last in bind's lookup chain.
     */
    public final TextView tvShowInterests;

    /**
     * The only constructor that takes the variant as an argument; bind calls it with 5. Its loose
     * parameter types fit any layout. Any int is accepted, and getRoot treats a value it does not
     * list as a LinearLayout root.
     */
    public FragmentPostSelectionBinding(ViewGroup rootView, ViewGroup btnContainer, ViewGroup cvImg,
            ViewGroup flDoneSelection, View glVertical, ImageView ivPost, View separator1, TextView tvAdNumber,
            TextView tvAdNumberTitle, TextView tvDate, TextView tvDateTitle, TextView tvDoneSelection, TextView tvPost,
            TextView tvShowInterests, int variant) {
        // The passed value must match the root type, because getRoot casts rootView according to
        // it.
        this.variant = variant;
        this.rootView = rootView;
        this.btnContainer = btnContainer;
        this.cvImg = cvImg;
        this.flDoneSelection = flDoneSelection;
        this.glVertical = glVertical;
        this.ivPost = ivPost;
        this.separator1 = separator1;
        this.tvAdNumber = tvAdNumber;
        this.tvAdNumberTitle = tvAdNumberTitle;
        this.tvDate = tvDate;
        this.tvDateTitle = tvDateTitle;
        this.tvDoneSelection = tvDoneSelection;
        this.tvPost = tvPost;
        this.tvShowInterests = tvShowInterests;
    }

    /**
     * Binds a view that is already inflated, so no inflation happens here. Children are resolved
     * in alphabetical ID order, with i tracking the current ID, and the first lookup that returns
     * null aborts the whole chain.
     */
    public static FragmentPostSelectionBinding bind(View view) {
        // If separator_1 were absent, the chain would stop with i equal to R.id.separator_1, and
        // that name would appear in the exception.
        int i = R.id.btn_container;
        LinearLayout btnContainer = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (btnContainer != null) {
            i = R.id.cv_img;
            CardView cvImg = (CardView) ViewBindings.findChildViewById(view, i);
            if (cvImg != null) {
                i = R.id.fl_done_selection;
                FrameLayout flDoneSelection = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (flDoneSelection != null) {
                    i = R.id.gl_vertical;
                    Guideline glVertical = (Guideline) ViewBindings.findChildViewById(view, i);
                    if (glVertical != null) {
                        i = R.id.iv_post;
                        ImageView ivPost = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (ivPost != null) {
                            i = R.id.separator_1;
                            View separator1 = ViewBindings.findChildViewById(view, i);
                            if (separator1 != null) {
                                i = R.id.tv_ad_number;
                                TextView tvAdNumber = (TextView) ViewBindings.findChildViewById(view, i);
                                if (tvAdNumber != null) {
                                    i = R.id.tv_ad_number_title;
                                    TextView tvAdNumberTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (tvAdNumberTitle != null) {
                                        i = R.id.tv_date;
                                        TextView tvDate = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (tvDate != null) {
                                            i = R.id.tv_date_title;
                                            TextView tvDateTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (tvDateTitle != null) {
                                                i = R.id.tv_done_selection;
                                                TextView tvDoneSelection = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (tvDoneSelection != null) {
                                                    i = R.id.tv_post;
                                                    TextView tvPost = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (tvPost != null) {
                                                        i = R.id.tv_show_interests;
                                                        TextView tvShowInterests = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (tvShowInterests != null) {
                                                            // Casts the root to LinearLayoutCompat and passes
                                                            // variant 5. getRoot's case 5 casts back to the same
                                                            // type, so the two must stay in step.
                                                            return new FragmentPostSelectionBinding(
                                                                    (LinearLayoutCompat) view, btnContainer, cvImg,
                                                                    flDoneSelection, glVertical, ivPost, separator1,
                                                                    tvAdNumber, tvAdNumberTitle, tvDate, tvDateTitle,
                                                                    tvDoneSelection, tvPost, tvShowInterests, 5);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName expands the failing ID into
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(i);
        // Unchecked, so binding fails immediately with the missing ID named instead of leaving a
        // null field behind.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Variant 6 (fragment_ad_details' l_details): the views under the names the details fragment reads. */
    public TextView getGuideline() {
        // The cast succeeds where glVertical holds a TextView or subclass: variant 6's TextView,
        // variant 0's AppCompatButton, or the edit texts of 2 and 7. It throws for bind's
        // Guideline and variant 1's ImageView.
        return (TextView) glVertical;
    }

    public ConstraintLayout getClCampaign() {
        // The cast succeeds in variants 0, 1, 2, 6, 7 and 8, where btnContainer is a
        // ConstraintLayout, and throws for 3, 5 and 9.
        return (ConstraintLayout) btnContainer;
    }

    public TextView getAdNumberTitleText() {
        // No cast; tvAdNumberTitle is a TextView in every variant.
        return tvAdNumberTitle;
    }

    public TextView getAdNumberText() {
        // No cast; tvAdNumber is a TextView in every variant.
        return tvAdNumber;
    }

    public TextView getDoneSelectionLayout() {
        // The cast succeeds when flDoneSelection is a TextView or subclass, such as variant 6's
        // TextView or the MaterialButton of 8. It throws for the FrameLayout of 3 and 5 and the
        // ImageView of 1.
        return (TextView) flDoneSelection;
    }

    /**
     * Every case, default included, casts to ConstraintLayout, so the result does not depend on
     * variant. getRoot keeps variants 3, 5 and 9 away from this method because their roots are
     * other types.
     */
    public final ConstraintLayout getRootLayout() {
        int variant = this.variant;
        ViewGroup rootView = this.rootView;
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            case 4:
                return (ConstraintLayout) rootView;
            case 6:
                return (ConstraintLayout) rootView;
            case 7:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * The ViewBinding entry point. For example, bind yields variant 5 and gets its
     * LinearLayoutCompat back, while variant 9 has no case and falls to default, matching the
     * LinearLayout its constructor takes.
     */
    @Override
    public final View getRoot() {
        int variant = this.variant;
        ViewGroup rootView = this.rootView;
        switch (variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            case 2:
                return getRootLayout();
            case 3:
                // Variant 3's root is a SwipeRefreshLayout, which getRootLayout's cast would
                // reject.
                return (SwipeRefreshLayout) rootView;
            case 4:
                return getRootLayout();
            case 5:
                // LinearLayoutCompat does not extend LinearLayout, so variant 5 needs its own case
                // rather than the default cast.
                return (LinearLayoutCompat) rootView;
            case 6:
                return getRootLayout();
            case 7:
                return getRootLayout();
            case 8:
                return getRootLayout();
            default:
                // Variant 9, and any other unlisted value passed to the general constructor, is
                // treated as having a LinearLayout root.
                return (LinearLayout) rootView;
        }
    }

    /**
     * Variant 9 constructor with a LinearLayout root, reached by getRoot through default. Lottie
     * views fill btnContainer and tvDate, and MaterialCardViews fill glVertical and ivPost.
     */
    public FragmentPostSelectionBinding(LinearLayout rootView, LottieAnimationView btnContainer, MaterialButton cvImg,
            MaterialButton flDoneSelection, MaterialCardView glVertical, MaterialCardView ivPost, ImageView separator1,
            LottieAnimationView tvDate, TextView tvAdNumber, TextView tvAdNumberTitle, TextView tvDateTitle,
            TextView tvDoneSelection, TextView tvPost, TextView tvShowInterests) {
        variant = 9;
        this.rootView = rootView;
        this.btnContainer = btnContainer;
        this.cvImg = cvImg;
        this.flDoneSelection = flDoneSelection;
        this.glVertical = glVertical;
        this.ivPost = ivPost;
        this.separator1 = separator1;
        this.tvDate = tvDate;
        this.tvAdNumber = tvAdNumber;
        this.tvAdNumberTitle = tvAdNumberTitle;
        this.tvDateTitle = tvDateTitle;
        this.tvDoneSelection = tvDoneSelection;
        this.tvPost = tvPost;
        this.tvShowInterests = tvShowInterests;
    }

    /**
     * Variant 1 constructor. ivPost holds a DetailsBinding, separator1 a RecyclerView and tvDate a
     * SwipeRefreshLayout.
     */
    public FragmentPostSelectionBinding(ConstraintLayout rootView, ImageView flDoneSelection,
            ConstraintLayout btnContainer, AppCompatTextView tvDoneSelection, DetailsBinding ivPost,
            ImageView glVertical, ConstraintLayout cvImg, AppCompatTextView tvPost, RecyclerView separator1,
            SwipeRefreshLayout tvDate, AppCompatTextView tvShowInterests, AppCompatTextView tvDateTitle,
            TextView tvAdNumber, TextView tvAdNumberTitle) {
        variant = 1;
        this.rootView = rootView;
        this.flDoneSelection = flDoneSelection;
        this.btnContainer = btnContainer;
        this.tvDoneSelection = tvDoneSelection;
        this.ivPost = ivPost;
        this.glVertical = glVertical;
        this.cvImg = cvImg;
        this.tvPost = tvPost;
        this.separator1 = separator1;
        this.tvDate = tvDate;
        this.tvShowInterests = tvShowInterests;
        this.tvDateTitle = tvDateTitle;
        this.tvAdNumber = tvAdNumber;
        this.tvAdNumberTitle = tvAdNumberTitle;
    }

    /**
     * Variant 0 constructor. separator1, tvDate and tvDateTitle get RadioButtons; glVertical gets
     * an AppCompatButton, which is a TextView, so getGuideline's cast succeeds.
     */
    public FragmentPostSelectionBinding(ConstraintLayout rootView, AppCompatButton glVertical,
            ConstraintLayout btnContainer, ConstraintLayout cvImg, ConstraintLayout flDoneSelection,
            DetailsBinding ivPost, RadioButton separator1, RadioButton tvDate, RadioButton tvDateTitle,
            AppCompatTextView tvDoneSelection, AppCompatTextView tvPost, AppCompatTextView tvShowInterests,
            TextView tvAdNumber, TextView tvAdNumberTitle) {
        variant = 0;
        this.rootView = rootView;
        this.glVertical = glVertical;
        this.btnContainer = btnContainer;
        this.cvImg = cvImg;
        this.flDoneSelection = flDoneSelection;
        this.ivPost = ivPost;
        this.separator1 = separator1;
        this.tvDate = tvDate;
        this.tvDateTitle = tvDateTitle;
        this.tvDoneSelection = tvDoneSelection;
        this.tvPost = tvPost;
        this.tvShowInterests = tvShowInterests;
        this.tvAdNumber = tvAdNumber;
        this.tvAdNumberTitle = tvAdNumberTitle;
    }

    /**
     * Variant 6 constructor. glVertical and flDoneSelection are TextViews and btnContainer is a
     * ConstraintLayout, so getGuideline, getDoneSelectionLayout and getClCampaign all succeed.
     */
    public FragmentPostSelectionBinding(ConstraintLayout rootView, ConstraintLayout btnContainer, ConstraintLayout cvImg,
            TextView tvAdNumber, AppCompatTextView tvDoneSelection, TextView tvAdNumberTitle, AppCompatTextView tvPost,
            TextView flDoneSelection, AppCompatTextView tvShowInterests, TextView glVertical, AppCompatTextView ivPost,
            View separator1, View tvDate, View tvDateTitle) {
        variant = 6;
        this.rootView = rootView;
        this.btnContainer = btnContainer;
        this.cvImg = cvImg;
        this.tvAdNumber = tvAdNumber;
        this.tvDoneSelection = tvDoneSelection;
        this.tvAdNumberTitle = tvAdNumberTitle;
        this.tvPost = tvPost;
        this.flDoneSelection = flDoneSelection;
        this.tvShowInterests = tvShowInterests;
        this.glVertical = glVertical;
        this.ivPost = ivPost;
        this.separator1 = separator1;
        this.tvDate = tvDate;
        this.tvDateTitle = tvDateTitle;
    }

    /**
     * Variant 8 constructor. It has a RecyclerView in tvDoneSelection and a rating bar in
     * tvDateTitle; ivPost holds a TextInputEditText, not a binding.
     */
    public FragmentPostSelectionBinding(ConstraintLayout rootView, MaterialButton flDoneSelection,
            MaterialCardView glVertical, TextInputEditText ivPost, ImageView separator1, ImageView tvDate,
            ConstraintLayout btnContainer, ConstraintLayout cvImg, AppCompatRatingBar tvDateTitle,
            RecyclerView tvDoneSelection, TextView tvAdNumber, TextView tvAdNumberTitle, TextView tvPost,
            TextView tvShowInterests) {
        variant = 8;
        this.rootView = rootView;
        this.flDoneSelection = flDoneSelection;
        this.glVertical = glVertical;
        this.ivPost = ivPost;
        this.separator1 = separator1;
        this.tvDate = tvDate;
        this.btnContainer = btnContainer;
        this.cvImg = cvImg;
        this.tvDateTitle = tvDateTitle;
        this.tvDoneSelection = tvDoneSelection;
        this.tvAdNumber = tvAdNumber;
        this.tvAdNumberTitle = tvAdNumberTitle;
        this.tvPost = tvPost;
        this.tvShowInterests = tvShowInterests;
    }

    /**
     * Variant 2 constructor. Three TextInputLayouts go to tvDate, tvDateTitle and tvDoneSelection,
     * and three TextInputEditTexts go to flDoneSelection, glVertical and separator1.
     */
    public FragmentPostSelectionBinding(ConstraintLayout rootView, MaterialButton cvImg,
            TextInputEditText flDoneSelection, TextInputEditText glVertical, TextInputEditText separator1,
            ConstraintLayout btnContainer, TextInputLayout tvDate, TextInputLayout tvDateTitle,
            TextInputLayout tvDoneSelection, DetailsBinding ivPost, TextView tvAdNumber, TextView tvAdNumberTitle,
            TextView tvPost, TextView tvShowInterests) {
        variant = 2;
        this.rootView = rootView;
        this.cvImg = cvImg;
        this.flDoneSelection = flDoneSelection;
        this.glVertical = glVertical;
        this.separator1 = separator1;
        this.btnContainer = btnContainer;
        this.tvDate = tvDate;
        this.tvDateTitle = tvDateTitle;
        this.tvDoneSelection = tvDoneSelection;
        this.ivPost = ivPost;
        this.tvAdNumber = tvAdNumber;
        this.tvAdNumberTitle = tvAdNumberTitle;
        this.tvPost = tvPost;
        this.tvShowInterests = tvShowInterests;
    }

    /**
     * Variant 7 constructor. A CountryCodePicker lands in flDoneSelection and a LinearLayoutCompat
     * in tvDate.
     */
    public FragmentPostSelectionBinding(ConstraintLayout rootView, MaterialButton cvImg,
            CountryCodePicker flDoneSelection, TextInputEditText glVertical, AppCompatEditText separator1,
            DetailsBinding ivPost, LinearLayoutCompat tvDate, ConstraintLayout btnContainer,
            TextInputLayout tvDateTitle, TextView tvAdNumber, TextView tvAdNumberTitle, TextView tvDoneSelection,
            TextView tvPost, TextView tvShowInterests) {
        variant = 7;
        this.rootView = rootView;
        this.cvImg = cvImg;
        this.flDoneSelection = flDoneSelection;
        this.glVertical = glVertical;
        this.separator1 = separator1;
        this.ivPost = ivPost;
        this.tvDate = tvDate;
        this.btnContainer = btnContainer;
        this.tvDateTitle = tvDateTitle;
        this.tvAdNumber = tvAdNumber;
        this.tvAdNumberTitle = tvAdNumberTitle;
        this.tvDoneSelection = tvDoneSelection;
        this.tvPost = tvPost;
        this.tvShowInterests = tvShowInterests;
    }

    /**
     * Variant 3 constructor with a SwipeRefreshLayout root, which getRoot returns in case 3.
     * glVertical holds an AdReferenceBinding and ivPost a RecyclerView.
     */
    public FragmentPostSelectionBinding(SwipeRefreshLayout rootView, AppBarLayout btnContainer, CoordinatorLayout cvImg,
            FrameLayout flDoneSelection, AdReferenceBinding glVertical, RecyclerView ivPost,
            SwipeRefreshLayout separator1, AppCompatTextView tvDoneSelection, AppCompatTextView tvPost,
            TextView tvAdNumber, TextView tvAdNumberTitle, AppCompatTextView tvShowInterests, TextView tvDate,
            TextView tvDateTitle) {
        variant = 3;
        this.rootView = rootView;
        this.btnContainer = btnContainer;
        this.cvImg = cvImg;
        this.flDoneSelection = flDoneSelection;
        this.glVertical = glVertical;
        this.ivPost = ivPost;
        this.separator1 = separator1;
        this.tvDoneSelection = tvDoneSelection;
        this.tvPost = tvPost;
        this.tvAdNumber = tvAdNumber;
        this.tvAdNumberTitle = tvAdNumberTitle;
        this.tvShowInterests = tvShowInterests;
        this.tvDate = tvDate;
        this.tvDateTitle = tvDateTitle;
    }
}
