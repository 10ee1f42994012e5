/*
 * Holds the views of several different layouts in one class. Each constructor stores its own set
 * of views in the same generic fields and records a variant number: most constructors use a fixed
 * number, and the two that take an int use the caller's value. A field such as rootView or
 * searchInput holds a different kind of view or nested binding for each variant, so its name does
 * not describe its content, and code reading it must know the variant. getRoot and
 * getContentLayout switch on variant to pick and cast the right field, and inflate builds the
 * variant 4 binding from dialog_targets.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import in.converted.flyerz.R;

public final class TargetsDialogBinding implements androidx.viewbinding.ViewBinding {
    // Selects which of the shared layouts this binding was created for.
    public final int variant;
    /**
     * Not always the root: for variants 2, 4, 6, 7, 8 and 9 getRoot uses contentLayout instead,
     * and rootView then holds another view such as a button or a text view.
     */
    public final View rootView;
    /**
     * Holds a text field, a button, a LottieAnimationView, a text view or, in variants 0 and 1, an
     * inner SwipeRefreshLayout, depending on the constructor; the cast in getSwipeToRefresh
     * therefore also holds for variant 1.
     */
    public final View searchInput;
    /**
     * Every fixed-variant constructor stores a ConstraintLayout here, so the cast in
     * getContentLayout holds for them; the two constructors that take an int store an EditText and
     * a TextView instead.
     */
    public final View contentLayout;
    public final View containerLayout;
    /**
     * errorBinding, searchButton, noDataBinding, loadingBinding, searchLayout and toolbarBinding
     * are typed Object because some constructors put nested bindings in them and others plain
     * views; for example, noDataBinding is an ImageMessageBinding in variant 4 but an ImageView in
     * variant 0, so each must be cast according to the variant.
     */
    public final Object errorBinding;
    public final View searchView;
    public final Object searchButton;
    public final Object noDataBinding;
    public final Object loadingBinding;
    public final Object searchLayout;
    public final View titleView;
    public final Object toolbarBinding;
    /**
     * The constructors for variants 0, 1, 3, 4, 7, 8 and 9 take a RecyclerView for this field; the
     * others take a View or a TextView.
     */
    public final View recyclerList;
    /** On the conversion waiting-list sheet, the close button. */
    public View cancelButton;

    /**
     * Variant 2: getRoot returns the first argument through contentLayout, while constraintLayout4
     * goes into rootView; the five trailing View arguments fill loadingBinding, searchLayout,
     * titleView, toolbarBinding and recyclerList in order.
     */
    public TargetsDialogBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, TextView textView, TextView textView2, View view, View view2, View view3, View view4, View view5) {
        this.variant = 2;
        this.contentLayout = constraintLayout;
        this.searchView = imageView;
        this.noDataBinding = imageView2;
        this.containerLayout = constraintLayout2;
        this.errorBinding = constraintLayout3;
        this.rootView = constraintLayout4;
        this.searchButton = textView;
        this.searchInput = textView2;
        this.loadingBinding = view;
        this.searchLayout = view2;
        this.titleView = view3;
        this.toolbarBinding = view4;
        this.recyclerList = view5;
    }

    /**
     * Variant 3: the only fixed variant whose root is rootView cast to FrameLayout; the
     * AdReferenceBinding goes to toolbarBinding and the DetailsBinding to searchButton.
     */
    public TargetsDialogBinding(FrameLayout frameLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, ConstraintLayout constraintLayout, FrameLayout frameLayout2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AdReferenceBinding adReferenceBinding, DetailsBinding detailsBinding, RecyclerView recyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.variant = 3;
        this.rootView = frameLayout;
        this.searchInput = appCompatButton;
        this.containerLayout = appCompatButton2;
        this.contentLayout = constraintLayout;
        this.errorBinding = frameLayout2;
        this.searchView = appCompatImageView;
        this.noDataBinding = appCompatImageView2;
        this.toolbarBinding = adReferenceBinding;
        this.searchButton = detailsBinding;
        this.recyclerList = recyclerView;
        this.loadingBinding = appCompatTextView;
        this.searchLayout = appCompatTextView2;
        this.titleView = appCompatTextView3;
    }

    /**
     * Variant 1: getRoot casts rootView to SwipeRefreshLayout, and the second SwipeRefreshLayout
     * goes to searchInput; the AdReferenceBinding, ImageMessageBinding and DetailsBinding go to
     * errorBinding, noDataBinding and toolbarBinding.
     */
    public TargetsDialogBinding(SwipeRefreshLayout swipeRefreshLayout, AppCompatButton appCompatButton, ImageView imageView, AdReferenceBinding adReferenceBinding, ImageMessageBinding imageMessageBinding, DetailsBinding detailsBinding, ConstraintLayout constraintLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout2, TextView textView, View view, View view2, View view3) {
        this.variant = 1;
        this.rootView = swipeRefreshLayout;
        this.containerLayout = appCompatButton;
        this.searchView = imageView;
        this.errorBinding = adReferenceBinding;
        this.noDataBinding = imageMessageBinding;
        this.toolbarBinding = detailsBinding;
        this.contentLayout = constraintLayout;
        this.recyclerList = recyclerView;
        this.searchInput = swipeRefreshLayout2;
        this.searchButton = textView;
        this.loadingBinding = view;
        this.searchLayout = view2;
        this.titleView = view3;
    }

    /**
     * Variant 9: the root comes from contentLayout, rootView holds the button and searchInput the
     * LottieAnimationView, and the five TextViews fill searchButton, errorBinding, noDataBinding,
     * loadingBinding and searchLayout in order.
     */
    public TargetsDialogBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, ImageView imageView, LottieAnimationView lottieAnimationView, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view, View view2) {
        this.variant = 9;
        this.contentLayout = constraintLayout;
        this.rootView = appCompatButton;
        this.searchView = imageView;
        this.searchInput = lottieAnimationView;
        this.containerLayout = linearLayout;
        this.recyclerList = recyclerView;
        this.searchButton = textView;
        this.errorBinding = textView2;
        this.noDataBinding = textView3;
        this.loadingBinding = textView4;
        this.searchLayout = textView5;
        this.titleView = view;
        this.toolbarBinding = view2;
    }

    /**
     * The conversion waiting-list sheet (sheet_waiting_list_conversion): searchInput is the website field,
     * titleView the budget field, contentLayout the pixel question and errorBinding the submit view.
     */
    public TargetsDialogBinding(ScrollView scrollView, EditText etBudget, EditText etPixel, EditText etWebsite,
            FrameLayout flAddToWaitingList, ImageView ivClose, TextView tvBudget, TextView tvDoYouHavePixel,
            TextView tvError, TextView tvFillData, TextView tvTitle, TextView tvTitle2, TextView tvUrl, int variant) {
        // variant is stored unchecked, and the value chosen decides which branch of getRoot runs;
        // only a value outside 0 to 9 reaches the ScrollView branch that matches this rootView,
        // and getContentLayout's cast does not fit because contentLayout holds the pixel EditText.
        this.variant = variant;
        this.rootView = scrollView;
        this.searchInput = etWebsite;
        this.contentLayout = etPixel;
        // tvUrl is stored twice, as containerLayout and as recyclerList.
        this.containerLayout = tvUrl;
        this.errorBinding = flAddToWaitingList;
        // The remaining labels map as tvDoYouHavePixel to searchView, tvBudget to searchButton,
        // tvFillData to noDataBinding, tvError to loadingBinding, tvTitle2 to searchLayout and
        // tvTitle to toolbarBinding.
        this.searchView = tvDoYouHavePixel;
        this.searchButton = tvBudget;
        this.noDataBinding = tvFillData;
        this.loadingBinding = tvError;
        this.searchLayout = tvTitle2;
        this.titleView = etBudget;
        this.toolbarBinding = tvTitle;
        this.recyclerList = tvUrl;
        this.cancelButton = ivClose;
    }

    /**
     * Stores frameLayout as both rootView and cancelButton, so a click listener set on
     * cancelButton is set on the root itself; with variant 3, getRoot returns that frame, and
     * getContentLayout's cast does not fit because contentLayout is a TextView.
     */
    public TargetsDialogBinding(FrameLayout frameLayout, TextView textView, TextView textView2, EditText editText, View view, View view2, TextView textView3, View view3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, View view4, int variant) {
        this.variant = variant;
        this.rootView = frameLayout;
        this.searchInput = textView;
        this.contentLayout = textView2;
        this.containerLayout = editText;
        this.errorBinding = view;
        this.searchView = view2;
        this.searchButton = textView3;
        this.noDataBinding = view3;
        this.loadingBinding = textView4;
        this.searchLayout = textView5;
        this.titleView = textView6;
        this.toolbarBinding = textView7;
        this.recyclerList = view4;
        this.cancelButton = frameLayout;
    }

    /**
     * Variant 4, the one inflate builds: the ConstraintLayout root is contentLayout, the save
     * button goes into rootView, and the two DetailsBinding arguments go to toolbarBinding and
     * loadingBinding in that order.
     */
    public TargetsDialogBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, TextView textView, AppCompatEditText appCompatEditText, FrameLayout frameLayout, ImageView imageView, AdReferenceBinding adReferenceBinding, ImageMessageBinding imageMessageBinding, DetailsBinding detailsBinding, DetailsBinding detailsBinding2, RelativeLayout relativeLayout, RecyclerView recyclerView, TextView textView2) {
        this.variant = 4;
        this.contentLayout = constraintLayout;
        this.rootView = appCompatButton;
        this.searchButton = textView;
        this.searchInput = appCompatEditText;
        this.containerLayout = frameLayout;
        this.searchView = imageView;
        this.errorBinding = adReferenceBinding;
        this.noDataBinding = imageMessageBinding;
        this.toolbarBinding = detailsBinding;
        this.loadingBinding = detailsBinding2;
        this.searchLayout = relativeLayout;
        this.recyclerList = recyclerView;
        this.titleView = textView2;
    }

    /**
     * Variant 7: like variant 4 but with a second button, which goes to searchInput; the edit text
     * moves to containerLayout, the frame to errorBinding, and the single DetailsBinding to
     * searchLayout.
     */
    public TargetsDialogBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, TextView textView, AppCompatEditText appCompatEditText, FrameLayout frameLayout, ImageView imageView, AdReferenceBinding adReferenceBinding, ImageMessageBinding imageMessageBinding, DetailsBinding detailsBinding, RelativeLayout relativeLayout, RecyclerView recyclerView, TextView textView2) {
        this.variant = 7;
        this.contentLayout = constraintLayout;
        this.rootView = appCompatButton;
        this.searchInput = appCompatButton2;
        this.searchButton = textView;
        this.containerLayout = appCompatEditText;
        this.errorBinding = frameLayout;
        this.searchView = imageView;
        this.noDataBinding = adReferenceBinding;
        this.loadingBinding = imageMessageBinding;
        this.searchLayout = detailsBinding;
        this.titleView = relativeLayout;
        this.recyclerList = recyclerView;
        this.toolbarBinding = textView2;
    }

    /**
     * Variant 8: the edit text stays in searchInput as in variant 4, while the DetailsBinding goes
     * to searchLayout, the RelativeLayout to titleView and the extra AppCompatTextView to
     * loadingBinding.
     */
    public TargetsDialogBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, TextView textView, AppCompatEditText appCompatEditText, FrameLayout frameLayout, ImageView imageView, AdReferenceBinding adReferenceBinding, ImageMessageBinding imageMessageBinding, DetailsBinding detailsBinding, RelativeLayout relativeLayout, RecyclerView recyclerView, AppCompatTextView appCompatTextView, TextView textView2) {
        this.variant = 8;
        this.contentLayout = constraintLayout;
        this.rootView = appCompatButton;
        this.searchButton = textView;
        this.searchInput = appCompatEditText;
        this.containerLayout = frameLayout;
        this.searchView = imageView;
        this.errorBinding = adReferenceBinding;
        this.noDataBinding = imageMessageBinding;
        this.searchLayout = detailsBinding;
        this.titleView = relativeLayout;
        this.recyclerList = recyclerView;
        this.loadingBinding = appCompatTextView;
        this.toolbarBinding = textView2;
    }

    /**
     * Variant 6: its eight text views alternate between plain and AppCompat ones; textView2 goes
     * into rootView, but getRoot still returns contentLayout.
     */
    public TargetsDialogBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, AppCompatTextView appCompatTextView, TextView textView2, AppCompatTextView appCompatTextView2, TextView textView3, AppCompatTextView appCompatTextView3, TextView textView4, AppCompatTextView appCompatTextView4, View view, View view2, View view3) {
        this.variant = 6;
        this.contentLayout = constraintLayout;
        this.containerLayout = constraintLayout2;
        this.searchButton = textView;
        this.loadingBinding = appCompatTextView;
        this.rootView = textView2;
        this.searchLayout = appCompatTextView2;
        this.searchInput = textView3;
        this.titleView = appCompatTextView3;
        this.errorBinding = textView4;
        this.searchView = appCompatTextView4;
        this.noDataBinding = view;
        this.toolbarBinding = view2;
        this.recyclerList = view3;
    }

    /**
     * Variant 0: getRoot returns the first SwipeRefreshLayout, while getSwipeToRefresh returns the
     * second one, swipeRefreshLayout2, and getTryAgainText returns appCompatTextView3.
     */
    public TargetsDialogBinding(SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView, DetailsBinding detailsBinding, ImageView imageView2, ConstraintLayout constraintLayout3, AppCompatTextView appCompatTextView2, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout2, AppCompatTextView appCompatTextView3, TextView textView) {
        this.variant = 0;
        this.rootView = swipeRefreshLayout;
        this.contentLayout = constraintLayout;
        this.searchView = imageView;
        this.containerLayout = constraintLayout2;
        this.loadingBinding = appCompatTextView;
        this.toolbarBinding = detailsBinding;
        this.noDataBinding = imageView2;
        this.errorBinding = constraintLayout3;
        this.searchLayout = appCompatTextView2;
        this.recyclerList = recyclerView;
        this.searchInput = swipeRefreshLayout2;
        this.titleView = appCompatTextView3;
        this.searchButton = textView;
    }

    /** The list of variant 0. */
    public final RecyclerView getRv() {
        // Throws ClassCastException when recyclerList is not a RecyclerView, as on the
        // waiting-list sheet, where it holds tvUrl.
        return (RecyclerView) this.recyclerList;
    }

    /** The pull-to-refresh layout of variant 0. */
    public final SwipeRefreshLayout getSwipeToRefresh() {
        return (SwipeRefreshLayout) this.searchInput;
    }

    /** The try-again action of variant 0. */
    public final View getTryAgainText() {
        // No cast is applied, so this returns whatever titleView holds for any variant, not only
        // the try-again text of variant 0.
        return this.titleView;
    }

    @Override
    public final View getRoot() {
        // Variants 0 and 1 cast rootView to SwipeRefreshLayout, and the inner switch gives the
        // same cast either way. Variant 3 casts rootView to FrameLayout and variant 5 to
        // NestedScrollView. Variants 2, 4, 6, 7, 8 and 9 delegate to getContentLayout, and any
        // other number casts rootView to ScrollView. A binding whose field does not match its
        // branch throws ClassCastException.
        switch (this.variant) {
            case 0: {
                SwipeRefreshLayout layout;
                switch (this.variant) {
                    case 0:
                        layout = (SwipeRefreshLayout) this.rootView;
                        break;
                    default:
                        layout = (SwipeRefreshLayout) this.rootView;
                        break;
                }
                return layout;
            }
            case 1: {
                SwipeRefreshLayout layout;
                switch (this.variant) {
                    case 0:
                        layout = (SwipeRefreshLayout) this.rootView;
                        break;
                    default:
                        layout = (SwipeRefreshLayout) this.rootView;
                        break;
                }
                return layout;
            }
            case 2:
                return getContentLayout();
            case 3:
                return (FrameLayout) this.rootView;
            case 4:
                return getContentLayout();
            case 5:
                return (NestedScrollView) this.rootView;
            case 6:
                return getContentLayout();
            case 7:
                return getContentLayout();
            case 8:
                return getContentLayout();
            case 9:
                return getContentLayout();
            default:
                return (ScrollView) this.rootView;
        }
    }

    public final ConstraintLayout getContentLayout() {
        // Every branch, default included, applies the same cast, so variant makes no difference
        // here; the method throws ClassCastException only when contentLayout is not a
        // ConstraintLayout.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.contentLayout;
            case 1:
                return (ConstraintLayout) this.contentLayout;
            case 2:
            default:
                return (ConstraintLayout) this.contentLayout;
            case 3:
                return (ConstraintLayout) this.contentLayout;
            case 4:
                return (ConstraintLayout) this.contentLayout;
            case 5:
                return (ConstraintLayout) this.contentLayout;
            case 6:
                return (ConstraintLayout) this.contentLayout;
            case 7:
                return (ConstraintLayout) this.contentLayout;
        }
    }

    public static TargetsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent only supplies layout parameters, because attach is false; the caller decides when
        // to add the returned root.
        View root = inflater.inflate(R.layout.dialog_targets, parent, false);
        // id is set before each lookup, so the exception at the end names the first required view
        // found missing; for example, if et_search is absent, the message names et_search and no
        // later view is looked up.
        int id = R.id.btn_save;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.btn_save);
        if (appCompatButton != null) {
            id = R.id.btn_search;
            TextView searchButton = (TextView) ViewBindings.findChildViewById(root, R.id.btn_search);
            if (searchButton != null) {
                id = R.id.et_search;
                AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(root, R.id.et_search);
                if (searchInput != null) {
                    id = R.id.fl_container;
                    FrameLayout containerLayout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.fl_container);
                    if (containerLayout != null) {
                        id = R.id.iv_search;
                        ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_search);
                        if (searchIcon != null) {
                            id = R.id.l_error;
                            View errorView = ViewBindings.findChildViewById(root, R.id.l_error);
                            if (errorView != null) {
                                // The included layouts at l_error, l_no_data and l_toolbar, and
                                // the loading_view, are each wrapped in their own binding right
                                // after being found, before the next ID is looked up.
                                AdReferenceBinding errorBinding = AdReferenceBinding.bindImageStatus(errorView);
                                id = R.id.l_no_data;
                                View noDataView = ViewBindings.findChildViewById(root, R.id.l_no_data);
                                if (noDataView != null) {
                                    ImageMessageBinding footerBinding = ImageMessageBinding.bindImageMessage(noDataView);
                                    id = R.id.l_toolbar;
                                    View toolbarView = ViewBindings.findChildViewById(root, R.id.l_toolbar);
                                    if (toolbarView != null) {
                                        DetailsBinding searchHeaderBinding = DetailsBinding.bindToolbar(toolbarView);
                                        id = R.id.loading_view;
                                        View loadingView = ViewBindings.findChildViewById(root, R.id.loading_view);
                                        if (loadingView != null) {
                                            DetailsBinding profileHeaderBinding = DetailsBinding.bindLoading(loadingView);
                                            id = R.id.rl_search;
                                            RelativeLayout searchLayout = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.rl_search);
                                            if (searchLayout != null) {
                                                id = R.id.rv_list;
                                                RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_list);
                                                if (rvList != null) {
                                                    id = R.id.tv_title;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_title);
                                                    if (textView != null) {
                                                        // Produces variant 4: getRoot then returns the
                                                        // inflated root through contentLayout, and the
                                                        // nested bindings sit in errorBinding,
                                                        // noDataBinding, toolbarBinding and loadingBinding.
                                                        return new TargetsDialogBinding((ConstraintLayout) root, appCompatButton, searchButton, searchInput, containerLayout, searchIcon, errorBinding, footerBinding, searchHeaderBinding, profileHeaderBinding, searchLayout, rvList, textView);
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
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
