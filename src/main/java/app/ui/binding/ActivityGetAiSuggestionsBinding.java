/*
 * Holds the views of one of several layouts in a single class. Each constructor fixes `variant`
 * and stores its eleven arguments into the same shared fields. Those fields are typed broadly
 * (View, ViewGroup, Object) so that one slot can hold a different kind of view or nested binding
 * in each variant. inflate builds activity_get_ai_suggestions, looks up every required child by ID
 * and passes them to the variant 1 constructor. The casting getters turn a shared field back into
 * the type that a given variant stores, so a caller must only use the getters that fit the
 * instance's variant, or the cast throws ClassCastException. getRoot and getRootLayout switch on
 * `variant` to return the root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import databinding.AdDesignBinding;
import databinding.ToolbarBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.hbb20.CountryCodePicker;

import in.aabhasjindal.otptextview.OtpTextView;
import in.converted.flyerz.R;

public final class ActivityGetAiSuggestionsBinding implements androidx.viewbinding.ViewBinding {
    // Selects which layout this binding instance holds
    public final int variant;
    /**
     * Root of the bound layout. It is a ConstraintLayout in every variant except 10, whose
     * constructor takes a MaterialCardView.
     */
    public final ViewGroup rootView;
    /**
     * Typed Object because variant 5 stores an IncludedLayoutBinding here, while the others store
     * a view such as a FrameLayout, ConstraintLayout, CountryCodePicker or MaterialButton.
     */
    public final Object layoutTopBar;
    /**
     * Holds an AdReferenceBinding in variants 0 and 3 and a nested ActivityGetAiSuggestionsBinding
     * in variant 6. The other variants store a plain view such as a TextView, NestedScrollView,
     * LinearLayoutCompat, ScrollView, ImageView or CardView.
     */
    public final Object tvText2;
    /**
     * Holds a DetailsBinding in variants 0, 1, 2, 3, 4, 5, 8 and 9, and a ToolbarBinding in
     * variant 6. It holds a RecyclerView in 12, a text view in 7 and 11, and an ImageView in 10.
     */
    public final Object lToolbar;
    /**
     * Declared as View so it can take the button, layout, Lottie animation or card that each
     * variant passes. getFirstContainer returns it without a cast.
     */
    public final View aiAnimation;
    /**
     * Typed Object because variant 6 stores an AdDesignBinding here. The other variants
     * pass views of many kinds.
     */
    public final Object tvSkip;
    /**
     * Holds a RecyclerView in variants 0, 3, 5, 9 and 12, a plain View in variants 1 and 6, and a
     * text view in the rest.
     */
    public final View viewStep1;
    /**
     * A View in every variant, so getLabelView can return it with no cast.
     */
    public final View viewStep3;
    /**
     * Typed Object because variant 6 stores a DetailsBinding here.
     */
    public final Object tvText1;
    /**
     * A TextView in every constructor; getTitleText returns it as is.
     */
    public final TextView tvRetry;
    /**
     * Holds a SwipeRefreshLayout in variant 0, a plain View in 1, 6 and 11, and a TextView
     * elsewhere.
     */
    public final View viewStep2;

    /**
     * Variant 3 constructor. Parameter names match the shared fields, not the kind of view passed
     * in: a RecyclerView lands in viewStep1, and LinearLayouts land in aiAnimation and tvSkip.
     */
    public ActivityGetAiSuggestionsBinding(ConstraintLayout rootView, FrameLayout layoutTopBar, AdReferenceBinding tvText2,
            DetailsBinding lToolbar, LinearLayout aiAnimation, LinearLayout tvSkip, RecyclerView viewStep1,
            AppCompatTextView viewStep3, AppCompatTextView tvText1, TextView tvRetry, TextView viewStep2) {
        // Tags which layout these fields came from. getRoot branches on it, and callers use it to
        // know which casting getters will succeed.
        variant = 3;
        this.rootView = rootView;
        this.layoutTopBar = layoutTopBar;
        this.tvText2 = tvText2;
        this.lToolbar = lToolbar;
        this.aiAnimation = aiAnimation;
        this.tvSkip = tvSkip;
        this.viewStep1 = viewStep1;
        this.viewStep3 = viewStep3;
        this.tvText1 = tvText1;
        this.tvRetry = tvRetry;
        this.viewStep2 = viewStep2;
    }

    /**
     * Inflates the layout and resolves each required child in a fixed order, stopping at the first
     * ID that returns null. On success the argument order (ConstraintLayout, Lottie view,
     * DetailsBinding, ConstraintLayout, four TextViews, three Views) resolves to the variant 1
     * constructor.
     */
    public static ActivityGetAiSuggestionsBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the layout's own root comes back unattached,
        // so the caller has to place getRoot() into its window or container.
        View view = layoutInflater.inflate(R.layout.activity_get_ai_suggestions, null, false);
        // i always holds the ID currently being looked up, so the code after the nested ifs
        // reports exactly the failing one. For example, if tv_skip is absent, i equals
        // R.id.tv_skip when the exception is built.
        int i = R.id.ai_animation;
        LottieAnimationView aiAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
        if (aiAnimation != null) {
            i = R.id.l_toolbar;
            // l_toolbar is an included layout: its root is found here and then wrapped by
            // DetailsBinding.bind, which resolves that layout's own children.
            View toolbarView = ViewBindings.findChildViewById(view, i);
            if (toolbarView != null) {
                DetailsBinding lToolbar = DetailsBinding.bind(toolbarView);
                i = R.id.layout_top_bar;
                ConstraintLayout layoutTopBar = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (layoutTopBar != null) {
                    i = R.id.tv_retry;
                    TextView tvRetry = (TextView) ViewBindings.findChildViewById(view, i);
                    if (tvRetry != null) {
                        i = R.id.tv_skip;
                        TextView tvSkip = (TextView) ViewBindings.findChildViewById(view, i);
                        if (tvSkip != null) {
                            i = R.id.tv_text1;
                            TextView tvText1 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (tvText1 != null) {
                                i = R.id.tv_text2;
                                TextView tvText2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (tvText2 != null) {
                                    i = R.id.view_step1;
                                    View viewStep1 = ViewBindings.findChildViewById(view, i);
                                    if (viewStep1 != null) {
                                        i = R.id.view_step2;
                                        View viewStep2 = ViewBindings.findChildViewById(view, i);
                                        if (viewStep2 != null) {
                                            i = R.id.view_step3;
                                            View viewStep3 = ViewBindings.findChildViewById(view, i);
                                            if (viewStep3 != null) {
                                                // The inflated root is cast to ConstraintLayout, so
                                                // the layout's top-level element must stay a
                                                // ConstraintLayout or this line throws
                                                // ClassCastException.
                                                return new ActivityGetAiSuggestionsBinding((ConstraintLayout) view,
                                                        aiAnimation, lToolbar, layoutTopBar, tvRetry, tvSkip, tvText1,
                                                        tvText2, viewStep1, viewStep2, viewStep3);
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
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(i);
        // An unchecked exception, so the screen fails at inflation with the missing ID named,
        // rather than later on a null view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Variant 1: the toolbar include and the skip text under the names the AI screen reads. */
    public DetailsBinding getToolbarBinding() {
        // The cast succeeds only where lToolbar holds a DetailsBinding (variants 0 to 5, 8 and 9).
        // For variant 6's ToolbarBinding or the plain views of 7 and 10 to 12 it throws.
        return (DetailsBinding) lToolbar;
    }

    public View getSecondContainer() {
        // The cast succeeds for every variant whose tvSkip is a view, and throws for the one that
        // stores a binding there.
        return (View) tvSkip;
    }

    /** Variant 6, the Snapchat summary: the targets section, the details section and the create button. */
    public Object getAnimationView() {
        // Returned uncast, so the caller casts it to what the variant stores: a nested
        // ActivityGetAiSuggestionsBinding in 6, an AdReferenceBinding in 0 and 3, a view
        // elsewhere.
        return tvText2;
    }

    public Object getSubtitleText() {
        // Returned uncast because variant 6 keeps a DetailsBinding here, while the others keep an
        // ImageView, text view, edit text, OTP view or card.
        return tvText1;
    }

    public View getFirstContainer() {
        // aiAnimation is already a View, so this getter only exposes it under another name.
        return aiAnimation;
    }

    /** Variant 11, the summary's targets section: the AI label and the interests text. */
    public View getLabelView() {
        // No cast is needed since viewStep3 is a View in all variants; in variant 11 it is an
        // AppCompatTextView.
        return viewStep3;
    }

    public TextView getTitleText() {
        // Same field for all variants, always a TextView.
        return tvRetry;
    }

    /**
     * Every case, default included, casts rootView to ConstraintLayout, so the result does not
     * depend on variant. getRoot sends variant 10 elsewhere because its root is a
     * MaterialCardView, which this cast would reject.
     */
    public final ConstraintLayout getRootLayout() {
        int variant = this.variant;
        ViewGroup rootView = this.rootView;
        // Variants 10 and 12 have no case and fall to default, which performs the same cast.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            case 3:
                return (ConstraintLayout) rootView;
            case 4:
                return (ConstraintLayout) rootView;
            case 5:
                return (ConstraintLayout) rootView;
            case 6:
                return (ConstraintLayout) rootView;
            case 7:
                return (ConstraintLayout) rootView;
            case 8:
                return (ConstraintLayout) rootView;
            case 9:
                return (ConstraintLayout) rootView;
            case 11:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * The ViewBinding entry point. Every variant except 10 goes through getRootLayout; for
     * example, variant 12 falls to default and gets its ConstraintLayout back.
     */
    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            case 2:
                return getRootLayout();
            case 3:
                return getRootLayout();
            case 4:
                return getRootLayout();
            case 5:
                return getRootLayout();
            case 6:
                return getRootLayout();
            case 7:
                return getRootLayout();
            case 8:
                return getRootLayout();
            case 9:
                return getRootLayout();
            case 10:
                // Variant 10's root is a MaterialCardView, so it is returned directly instead of
                // through getRootLayout.
                return (MaterialCardView) rootView;
            case 11:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    /**
     * Variant 5 constructor. layoutTopBar receives an IncludedLayoutBinding and lToolbar a
     * DetailsBinding, so code reading either field must cast to that binding type.
     */
    public ActivityGetAiSuggestionsBinding(ConstraintLayout rootView, AppCompatButton aiAnimation, ImageView tvText1,
            IncludedLayoutBinding layoutTopBar, DetailsBinding lToolbar, RelativeLayout tvSkip, RecyclerView viewStep1,
            TextView tvRetry, TextView tvText2, TextView viewStep2, TextView viewStep3) {
        variant = 5;
        this.rootView = rootView;
        this.aiAnimation = aiAnimation;
        this.tvText1 = tvText1;
        this.layoutTopBar = layoutTopBar;
        this.lToolbar = lToolbar;
        this.tvSkip = tvSkip;
        this.viewStep1 = viewStep1;
        this.tvRetry = tvRetry;
        this.tvText2 = tvText2;
        this.viewStep2 = viewStep2;
        this.viewStep3 = viewStep3;
    }

    /**
     * Variant 12 constructor, the only one where lToolbar holds a RecyclerView, so
     * getToolbarBinding throws here; tvText2 holds a NestedScrollView.
     */
    public ActivityGetAiSuggestionsBinding(ConstraintLayout rootView, AppCompatButton aiAnimation, AppCompatButton tvSkip,
            ConstraintLayout layoutTopBar, ImageView tvText1, NestedScrollView tvText2, RecyclerView viewStep1,
            RecyclerView lToolbar, TextView tvRetry, TextView viewStep2, TextView viewStep3) {
        variant = 12;
        this.rootView = rootView;
        this.aiAnimation = aiAnimation;
        this.tvSkip = tvSkip;
        this.layoutTopBar = layoutTopBar;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.viewStep1 = viewStep1;
        this.lToolbar = lToolbar;
        this.tvRetry = tvRetry;
        this.viewStep2 = viewStep2;
        this.viewStep3 = viewStep3;
    }

    /**
     * Variant 0 constructor. viewStep2 gets a SwipeRefreshLayout and tvText2 an
     * AdReferenceBinding, alongside the DetailsBinding in lToolbar.
     */
    public ActivityGetAiSuggestionsBinding(ConstraintLayout rootView, AppCompatButton aiAnimation, AppCompatButton tvSkip,
            ConstraintLayout layoutTopBar, ImageView tvText1, AdReferenceBinding tvText2, DetailsBinding lToolbar,
            RecyclerView viewStep1, SwipeRefreshLayout viewStep2, AppCompatTextView viewStep3, TextView tvRetry) {
        variant = 0;
        this.rootView = rootView;
        this.aiAnimation = aiAnimation;
        this.tvSkip = tvSkip;
        this.layoutTopBar = layoutTopBar;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.lToolbar = lToolbar;
        this.viewStep1 = viewStep1;
        this.viewStep2 = viewStep2;
        this.viewStep3 = viewStep3;
        this.tvRetry = tvRetry;
    }

    /**
     * Variant 4 constructor. The CountryCodePicker goes to layoutTopBar and the AppCompatEditText
     * to tvSkip, unlike variant 2, which puts them in tvSkip and tvText1.
     */
    public ActivityGetAiSuggestionsBinding(ConstraintLayout rootView, AppCompatButton aiAnimation,
            CountryCodePicker layoutTopBar, AppCompatEditText tvSkip, ImageView tvText1, DetailsBinding lToolbar,
            LinearLayoutCompat tvText2, TextView tvRetry, TextView viewStep1, TextView viewStep2, TextView viewStep3) {
        variant = 4;
        this.rootView = rootView;
        this.aiAnimation = aiAnimation;
        this.layoutTopBar = layoutTopBar;
        this.tvSkip = tvSkip;
        this.tvText1 = tvText1;
        this.lToolbar = lToolbar;
        this.tvText2 = tvText2;
        this.tvRetry = tvRetry;
        this.viewStep1 = viewStep1;
        this.viewStep2 = viewStep2;
        this.viewStep3 = viewStep3;
    }

    /**
     * Variant 11 constructor. lToolbar is an AppCompatTextView here, so getToolbarBinding throws,
     * while getLabelView returns the AppCompatTextView in viewStep3.
     */
    public ActivityGetAiSuggestionsBinding(ConstraintLayout rootView, ConstraintLayout layoutTopBar, FrameLayout aiAnimation,
            LinearLayout tvSkip, AppCompatTextView viewStep3, AppCompatTextView tvText1, TextView tvRetry,
            AppCompatTextView tvText2, AppCompatTextView lToolbar, AppCompatTextView viewStep1, View viewStep2) {
        variant = 11;
        this.rootView = rootView;
        this.layoutTopBar = layoutTopBar;
        this.aiAnimation = aiAnimation;
        this.tvSkip = tvSkip;
        this.viewStep3 = viewStep3;
        this.tvText1 = tvText1;
        this.tvRetry = tvRetry;
        this.tvText2 = tvText2;
        this.lToolbar = lToolbar;
        this.viewStep1 = viewStep1;
        this.viewStep2 = viewStep2;
    }

    /**
     * Variant 1 constructor, the one inflate reaches. Its parameter order follows the alphabetical
     * order of the IDs looked up there, from ai_animation to view_step3.
     */
    public ActivityGetAiSuggestionsBinding(ConstraintLayout rootView, LottieAnimationView aiAnimation,
            DetailsBinding lToolbar, ConstraintLayout layoutTopBar, TextView tvRetry, TextView tvSkip, TextView tvText1,
            TextView tvText2, View viewStep1, View viewStep2, View viewStep3) {
        variant = 1;
        this.rootView = rootView;
        this.aiAnimation = aiAnimation;
        this.lToolbar = lToolbar;
        this.layoutTopBar = layoutTopBar;
        this.tvRetry = tvRetry;
        this.tvSkip = tvSkip;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.viewStep1 = viewStep1;
        this.viewStep2 = viewStep2;
        this.viewStep3 = viewStep3;
    }

    /**
     * Variant 9 constructor. It places a CheckBox in tvSkip, a MaterialCardView in tvText1 and a
     * ScrollView in tvText2.
     */
    public ActivityGetAiSuggestionsBinding(ConstraintLayout rootView, MaterialButton aiAnimation, CheckBox tvSkip,
            MaterialCardView tvText1, ConstraintLayout layoutTopBar, ScrollView tvText2, DetailsBinding lToolbar,
            TextView tvRetry, TextView viewStep1, TextView viewStep2, TextView viewStep3) {
        variant = 9;
        this.rootView = rootView;
        this.aiAnimation = aiAnimation;
        this.tvSkip = tvSkip;
        this.tvText1 = tvText1;
        this.layoutTopBar = layoutTopBar;
        this.tvText2 = tvText2;
        this.lToolbar = lToolbar;
        this.tvRetry = tvRetry;
        this.viewStep1 = viewStep1;
        this.viewStep2 = viewStep2;
        this.viewStep3 = viewStep3;
    }

    /**
     * Variant 7 constructor. It carries no nested bindings; lToolbar is a TextView and four
     * ImageViews fill tvText1, aiAnimation, tvSkip and tvText2.
     */
    public ActivityGetAiSuggestionsBinding(ConstraintLayout rootView, MaterialButton layoutTopBar, ImageView tvText1,
            ImageView aiAnimation, ImageView tvSkip, ImageView tvText2, TextView tvRetry, TextView lToolbar,
            TextView viewStep1, TextView viewStep2, TextView viewStep3) {
        variant = 7;
        this.rootView = rootView;
        this.layoutTopBar = layoutTopBar;
        this.tvText1 = tvText1;
        this.aiAnimation = aiAnimation;
        this.tvSkip = tvSkip;
        this.tvText2 = tvText2;
        this.tvRetry = tvRetry;
        this.lToolbar = lToolbar;
        this.viewStep1 = viewStep1;
        this.viewStep2 = viewStep2;
        this.viewStep3 = viewStep3;
    }

    /**
     * Variant 8 constructor. tvSkip holds a MaterialButton and tvText1 an OtpTextView.
     */
    public ActivityGetAiSuggestionsBinding(ConstraintLayout rootView, MaterialButton tvSkip, AppCompatButton aiAnimation,
            ConstraintLayout layoutTopBar, OtpTextView tvText1, ScrollView tvText2, DetailsBinding lToolbar,
            TextView tvRetry, TextView viewStep1, TextView viewStep2, TextView viewStep3) {
        variant = 8;
        this.rootView = rootView;
        this.tvSkip = tvSkip;
        this.aiAnimation = aiAnimation;
        this.layoutTopBar = layoutTopBar;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.lToolbar = lToolbar;
        this.tvRetry = tvRetry;
        this.viewStep1 = viewStep1;
        this.viewStep2 = viewStep2;
        this.viewStep3 = viewStep3;
    }

    /**
     * Variant 2 constructor. The CountryCodePicker sits in tvSkip and the AppCompatEditText in
     * tvText1.
     */
    public ActivityGetAiSuggestionsBinding(ConstraintLayout rootView, MaterialButton layoutTopBar,
            MaterialButton aiAnimation, CountryCodePicker tvSkip, AppCompatEditText tvText1, DetailsBinding lToolbar,
            LinearLayoutCompat tvText2, TextView tvRetry, TextView viewStep1, TextView viewStep2, TextView viewStep3) {
        variant = 2;
        this.rootView = rootView;
        this.layoutTopBar = layoutTopBar;
        this.aiAnimation = aiAnimation;
        this.tvSkip = tvSkip;
        this.tvText1 = tvText1;
        this.lToolbar = lToolbar;
        this.tvText2 = tvText2;
        this.tvRetry = tvRetry;
        this.viewStep1 = viewStep1;
        this.viewStep2 = viewStep2;
        this.viewStep3 = viewStep3;
    }

    /**
     * Variant 6 constructor. It takes four nested bindings, one of them another instance of this
     * class in tvText2, plus a ToolbarBinding in lToolbar rather than a DetailsBinding.
     */
    public ActivityGetAiSuggestionsBinding(ConstraintLayout rootView, MaterialButton aiAnimation,
            AdDesignBinding tvSkip, DetailsBinding tvText1, ActivityGetAiSuggestionsBinding tvText2,
            ToolbarBinding lToolbar, ConstraintLayout layoutTopBar, TextView tvRetry, View viewStep1, View viewStep2,
            View viewStep3) {
        variant = 6;
        this.rootView = rootView;
        this.aiAnimation = aiAnimation;
        this.tvSkip = tvSkip;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.lToolbar = lToolbar;
        this.layoutTopBar = layoutTopBar;
        this.tvRetry = tvRetry;
        this.viewStep1 = viewStep1;
        this.viewStep2 = viewStep2;
        this.viewStep3 = viewStep3;
    }

    /**
     * Variant 10 constructor, the only one with a MaterialCardView root. getRoot returns that root
     * directly, while getRootLayout's cast would throw on it.
     */
    public ActivityGetAiSuggestionsBinding(MaterialCardView rootView, MaterialButton layoutTopBar,
            MaterialCardView aiAnimation, MaterialCardView tvSkip, CardView tvText2, ImageView tvText1,
            ImageView lToolbar, TextView tvRetry, TextView viewStep1, TextView viewStep2, TextView viewStep3) {
        variant = 10;
        this.rootView = rootView;
        this.layoutTopBar = layoutTopBar;
        this.aiAnimation = aiAnimation;
        this.tvSkip = tvSkip;
        this.tvText2 = tvText2;
        this.tvText1 = tvText1;
        this.lToolbar = lToolbar;
        this.tvRetry = tvRetry;
        this.viewStep1 = viewStep1;
        this.viewStep2 = viewStep2;
        this.viewStep3 = viewStep3;
    }
}
