/*
 * Gives typed access to the views of several small layouts through one view-binding class, where
 * the int variant records which layout an instance wraps. Static factories look up each required
 * child by ID in a fixed order and pass the found views to a constructor. The constructor's
 * parameter types and argument order decide which field receives each view, and the first missing
 * child aborts with a NullPointerException naming its ID. Fields are shared across layouts, so
 * what a field holds depends on the variant, and fields typed Object or View must be cast by the
 * caller. getRoot switches on the variant to choose the root field, delegating to
 * getConstraintRoot or getCardRoot.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.converted.flyerz.R;

public final class ContentBinding
implements ViewBinding {
    // Which of the merged layouts this binding holds; decides which field is the root view
    public final int variant;
    /**
     * Root container for most variants; getRoot returns it cast to ConstraintLayout, to
     * LinearLayout for variants 17 and 18, or to MaterialCardView for variants 7 and 22. In
     * variant 11 it is a ConstraintLayout inside the real root, which is mainView.
     */
    public final ViewGroup rootLayout;
    /**
     * Main view of the layout. In variants 6 and 24 it is the MaterialCardView returned as root,
     * and in 11 the FrameLayout root. bindErrorState and bindPageItem store the root itself here,
     * so it is the same object as rootLayout.
     */
    public final View mainView;
    /**
     * Typed Object, so callers cast before use; the constructors shown store an ImageView or, from
     * bindErrorState, an AppCompatImageView here.
     */
    public final Object imageView;
    /**
     * Typed Object because constructors store very different views here, from a RecyclerView to a
     * ConstraintLayout or a TextView; cast according to variant.
     */
    public final Object extraView;
    /**
     * Declared as View rather than TextView because the variant 21 constructor accepts any View;
     * from bindErrorState it holds tv_click_to_refresh.
     */
    public final View textView;
    /**
     * Object whose real type follows the constructor: a TextView, CardView, TextInputLayout or
     * MaterialCardView.
     */
    public final Object secondaryView;

    /**
     * Caller supplies the variant. inflate uses it with 4 and bindIssueCard with 22; the third and
     * fourth arguments land in imageView and extraView in that order.
     */
    public ContentBinding(ViewGroup rootLayout, View mainView, View imageView, View extraView, TextView textView, TextView secondaryView, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.mainView = mainView;
        this.imageView = imageView;
        this.extraView = extraView;
        this.textView = textView;
        this.secondaryView = secondaryView;
    }

    /**
     * Same shape as the first constructor, but the fourth parameter is an ImageView stored in
     * imageView while the third goes to extraView. A call only reaches this overload when its
     * fourth argument is statically an ImageView.
     */
    public ContentBinding(ViewGroup rootLayout, View mainView, View extraView, ImageView imageView, TextView textView, TextView secondaryView, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.mainView = mainView;
        this.extraView = extraView;
        this.imageView = imageView;
        this.textView = textView;
        this.secondaryView = secondaryView;
    }

    /**
     * Caller supplies the variant; the RecyclerView is stored in extraView, and imageView and
     * secondaryView take any Object.
     */
    public ContentBinding(ViewGroup rootLayout, View mainView, Object imageView, Object secondaryView, RecyclerView extraView, TextView textView, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.mainView = mainView;
        this.imageView = imageView;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
        this.textView = textView;
    }

    /**
     * bindAdReference calls this with variant 18, passing its LinearLayout root as rootLayout so
     * that getRoot's LinearLayout branch returns it.
     */
    public ContentBinding(ViewGroup rootLayout, ImageView imageView, View mainView, TextView textView, TextView secondaryView, View extraView, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.mainView = mainView;
        this.textView = textView;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
    }

    /**
     * Fixes variant 11, whose getRoot branch returns mainView as a FrameLayout, while rootLayout
     * here is a ConstraintLayout held inside it.
     */
    public ContentBinding(FrameLayout mainView, ConstraintLayout rootLayout, FrameLayout extraView, ImageView imageView, TextView textView, TextView secondaryView) {
        this.variant = 11;
        this.mainView = mainView;
        this.rootLayout = rootLayout;
        this.extraView = extraView;
        this.imageView = imageView;
        this.textView = textView;
        this.secondaryView = secondaryView;
    }

    /**
     * bindErrorState calls this with variant 21, passing the same ConstraintLayout as both
     * rootLayout and mainView.
     */
    public ContentBinding(ConstraintLayout rootLayout, View mainView, View imageView, View textView, View secondaryView, Object extraView, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.mainView = mainView;
        this.imageView = imageView;
        this.textView = textView;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
    }

    /**
     * Fixes variant 15; getRoot resolves it through getConstraintRoot, so rootLayout must be the
     * layout's root.
     */
    public ContentBinding(ConstraintLayout rootLayout, ImageView imageView, TextView textView, TextView secondaryView, TextView extraView, View mainView) {
        this.variant = 15;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
        this.mainView = mainView;
    }

    /**
     * Fixes variant 19. It differs from the variant 23 constructor only in its fifth parameter
     * (ImageView versus TextView), so the static type of that argument picks the overload.
     */
    public ContentBinding(ConstraintLayout rootLayout, ConstraintLayout mainView, CardView secondaryView, ImageView imageView, ImageView extraView, TextView textView) {
        this.variant = 19;
        this.rootLayout = rootLayout;
        this.mainView = mainView;
        this.secondaryView = secondaryView;
        this.imageView = imageView;
        this.extraView = extraView;
        this.textView = textView;
    }

    /**
     * Fixes variant 23; bindPageItem passes its root ConstraintLayout as both rootLayout and
     * mainView.
     */
    public ContentBinding(ConstraintLayout rootLayout, ConstraintLayout mainView, CardView secondaryView, ImageView imageView, TextView textView, AppCompatTextView extraView) {
        this.variant = 23;
        this.rootLayout = rootLayout;
        this.mainView = mainView;
        this.secondaryView = secondaryView;
        this.imageView = imageView;
        this.textView = textView;
        this.extraView = extraView;
    }

    /**
     * Fixes variant 8; the TextInputEditText goes to textView and its TextInputLayout to
     * secondaryView.
     */
    public ContentBinding(ConstraintLayout rootLayout, MaterialButton mainView, TextInputEditText textView, ImageView imageView, TextInputLayout secondaryView, ConstraintLayout extraView) {
        this.variant = 8;
        this.rootLayout = rootLayout;
        this.mainView = mainView;
        this.textView = textView;
        this.imageView = imageView;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
    }

    /**
     * Fixes variant 24. mainView is the MaterialCardView that getRoot returns through
     * getCardRoot's default branch, and rootLayout is an inner ConstraintLayout.
     */
    public ContentBinding(MaterialCardView mainView, ImageView imageView, ImageView extraView, ConstraintLayout rootLayout, TextView textView, TextView secondaryView) {
        this.variant = 24;
        this.mainView = mainView;
        this.imageView = imageView;
        this.extraView = extraView;
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.secondaryView = secondaryView;
    }

    /**
     * Fixes variant 6. As with variant 24, getCardRoot reads the root card from mainView, and
     * secondaryView holds a second card.
     */
    public ContentBinding(MaterialCardView mainView, MaterialCardView secondaryView, ImageView imageView, ImageView extraView, ConstraintLayout rootLayout, TextView textView) {
        this.variant = 6;
        this.mainView = mainView;
        this.secondaryView = secondaryView;
        this.imageView = imageView;
        this.extraView = extraView;
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    /**
     * Binds an already inflated layout whose root must be a LinearLayout. The root is cast only in
     * the final constructor call, so a different root type throws ClassCastException after every
     * child lookup has succeeded. n is set to each ID just before its lookup, so if iv_copy is
     * found but ll_reference_no is not, the exception names ll_reference_no.
     */
    public static ContentBinding bindAdReference(View view) {
        int n = R.id.iv_copy;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_copy);
        if (imageView != null) {
            n = R.id.ll_reference_no;
            LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_reference_no);
            if (linearLayout != null) {
                n = R.id.tv_ad_number;
                AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_ad_number);
                if (appCompatTextView != null) {
                    n = R.id.tv_reference_number;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_reference_number);
                    if (appCompatTextView2 != null) {
                        n = R.id.tv_status;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_status);
                        if (appCompatTextView3 != null) {
                            // Matches the ImageView-first constructor: iv_copy goes to imageView,
                            // ll_reference_no to mainView, tv_ad_number to textView,
                            // tv_reference_number to secondaryView and tv_status to extraView.
                            return new ContentBinding((ViewGroup)((LinearLayout)view), imageView, (View)linearLayout, (TextView)appCompatTextView, (TextView)appCompatTextView2, (View)appCompatTextView3, 18);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the int ID left in n
        // into its readable package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    public static ContentBinding bindErrorState(View view) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails at
        // once with ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        int n = R.id.iv_image;
        AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, R.id.iv_image);
        if (appCompatImageView != null) {
            n = R.id.tv_click_to_refresh;
            AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_click_to_refresh);
            if (appCompatTextView != null) {
                n = R.id.tv_error;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_error);
                if (appCompatTextView2 != null) {
                    n = R.id.tv_try_again;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_try_again);
                    if (appCompatTextView3 != null) {
                        // Matches the all-View variant 21 constructor: iv_image goes to imageView,
                        // tv_click_to_refresh to textView, tv_error to secondaryView and
                        // tv_try_again to extraView.
                        return new ContentBinding(constraintLayout, (View)constraintLayout, (View)appCompatImageView, (View)appCompatTextView, (View)appCompatTextView2, (Object)appCompatTextView3, 21);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    /**
     * Root must be a MaterialCardView. It is stored as both rootLayout and mainView, and variant
     * 22 makes getCardRoot read it from rootLayout.
     */
    public static ContentBinding bindIssueCard(View view) {
        MaterialCardView materialCardView = (MaterialCardView)view;
        int n = R.id.imageView2;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.imageView2);
        if (imageView != null) {
            n = R.id.imageView5;
            ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, R.id.imageView5);
            if (imageView2 != null) {
                n = R.id.tv_issue;
                TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_issue);
                if (textView != null) {
                    n = R.id.tv_solution_link;
                    TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_solution_link);
                    if (textView2 != null) {
                        // The explicit View casts select the first constructor: imageView2 goes to
                        // imageView, imageView5 to extraView, tv_issue to textView and
                        // tv_solution_link to secondaryView.
                        return new ContentBinding((ViewGroup)materialCardView, (View)materialCardView, (View)imageView, (View)imageView2, textView, textView2, 22);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    public static ContentBinding bindPageItem(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        int n = R.id.cv_image;
        CardView cardView = (CardView)ViewBindings.findChildViewById(view, R.id.cv_image);
        if (cardView != null) {
            n = R.id.iv_image;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_image);
            if (imageView != null) {
                n = R.id.tv_description;
                TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_description);
                if (textView != null) {
                    n = R.id.tv_page_name;
                    AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(view, R.id.tv_page_name);
                    if (appCompatTextView != null) {
                        // tv_page_name is an AppCompatTextView, which selects the variant 23
                        // overload; cv_image becomes secondaryView and tv_description textView.
                        return new ContentBinding(constraintLayout, constraintLayout, cardView, imageView, textView, appCompatTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    /**
     * Inflates the layout itself with no parent and attachToRoot false, so the caller must attach
     * the returned root. The lookups then follow the same first-missing-ID pattern as the bind
     * factories.
     */
    public static ContentBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.ad_finished_success_botom_sheet, null, false);
        int n = R.id.btn_done;
        MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(view, R.id.btn_done);
        if (materialButton != null) {
            n = R.id.imageView;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.imageView);
            if (imageView != null) {
                n = R.id.layout_done;
                ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.layout_done);
                if (constraintLayout != null) {
                    n = R.id.tv_finished_subtitle;
                    TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_finished_subtitle);
                    if (textView != null) {
                        n = R.id.tv_finished_title;
                        TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_finished_title);
                        if (textView2 != null) {
                            // The View casts select the first constructor with variant 4: btn_done
                            // goes to mainView, layout_done to extraView, tv_finished_subtitle to
                            // textView and tv_finished_title to secondaryView.
                            return new ContentBinding((ViewGroup)((ConstraintLayout)view), (View)materialButton, (View)imageView, (View)constraintLayout, textView, textView2, 4);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    /**
     * Every branch returns rootLayout cast to ConstraintLayout, so the variant does not change the
     * result. It is only valid for variants whose rootLayout really is a ConstraintLayout; for
     * variant 18, which holds a LinearLayout, the cast throws ClassCastException.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (this.variant) {
            default: {
                return (ConstraintLayout)this.rootLayout;
            }
            case 23: {
                return (ConstraintLayout)this.rootLayout;
            }
            case 21: {
                return (ConstraintLayout)this.rootLayout;
            }
            case 16: {
                return (ConstraintLayout)this.rootLayout;
            }
            case 15: {
                return (ConstraintLayout)this.rootLayout;
            }
            case 14: {
                return (ConstraintLayout)this.rootLayout;
            }
            case 13: {
                return (ConstraintLayout)this.rootLayout;
            }
            case 12: {
                return (ConstraintLayout)this.rootLayout;
            }
            case 10: {
                return (ConstraintLayout)this.rootLayout;
            }
            case 9: {
                return (ConstraintLayout)this.rootLayout;
            }
            case 8: {
                return (ConstraintLayout)this.rootLayout;
            }
            case 5: {
                return (ConstraintLayout)this.rootLayout;
            }
            case 4: {
                return (ConstraintLayout)this.rootLayout;
            }
            case 3: {
                return (ConstraintLayout)this.rootLayout;
            }
            case 2: {
                return (ConstraintLayout)this.rootLayout;
            }
            case 1: {
                return (ConstraintLayout)this.rootLayout;
            }
            case 0: {
                return (ConstraintLayout)this.rootLayout;
            }
            case 19: {
                return (ConstraintLayout)this.rootLayout;
            }
            case 20: 
        }
        // Case 20 falls through to here and gives the same result as every other branch.
        return (ConstraintLayout)this.rootLayout;
    }

    /**
     * Variants 22 and 7 take the card from rootLayout, and every other variant takes it from
     * mainView. For variant 22 from bindIssueCard, both fields hold the same card.
     */
    public final MaterialCardView getCardRoot() {
        switch (this.variant) {
            default: {
                return (MaterialCardView)this.mainView;
            }
            case 22: {
                return (MaterialCardView)this.rootLayout;
            }
            case 7: 
        }
        // Case 7 falls through to here, reading rootLayout like case 22.
        return (MaterialCardView)this.rootLayout;
    }

    /**
     * Picks the root by variant. 6, 7, 22 and 24 go through getCardRoot; 17 and 18 return
     * rootLayout as a LinearLayout; 11 returns mainView as a FrameLayout. Every other value,
     * including ones no constructor sets, uses getConstraintRoot. For example, bindAdReference
     * sets 18, so the LinearLayout it was given comes back.
     */
    @Override
    public final View getRoot() {
        switch (this.variant) {
            default: {
                return this.getConstraintRoot();
            }
            case 24: {
                return this.getCardRoot();
            }
            case 23: {
                return this.getConstraintRoot();
            }
            case 22: {
                return this.getCardRoot();
            }
            case 21: {
                return this.getConstraintRoot();
            }
            case 20: {
                return this.getConstraintRoot();
            }
            case 19: {
                return this.getConstraintRoot();
            }
            case 18: {
                LinearLayout linearLayout;
                // This inner switch re-reads variant, but both of its branches cast rootLayout the
                // same way, so the outcome is always rootLayout as a LinearLayout.
                switch (this.variant) {
                    default: {
                        linearLayout = (LinearLayout)this.rootLayout;
                        break;
                    }
                    case 17: {
                        linearLayout = (LinearLayout)this.rootLayout;
                        break;
                    }
                }
                return linearLayout;
            }
            case 17: {
                LinearLayout linearLayout;
                switch (this.variant) {
                    default: {
                        linearLayout = (LinearLayout)this.rootLayout;
                        break;
                    }
                    case 17: {
                        linearLayout = (LinearLayout)this.rootLayout;
                        break;
                    }
                }
                return linearLayout;
            }
            case 16: {
                return this.getConstraintRoot();
            }
            case 15: {
                return this.getConstraintRoot();
            }
            case 14: {
                return this.getConstraintRoot();
            }
            case 13: {
                return this.getConstraintRoot();
            }
            case 12: {
                return this.getConstraintRoot();
            }
            // The only branch that returns mainView directly, because the variant 11 constructor
            // stores the outer FrameLayout there.
            case 11: {
                return (FrameLayout)this.mainView;
            }
            case 10: {
                return this.getConstraintRoot();
            }
            case 9: {
                return this.getConstraintRoot();
            }
            case 8: {
                return this.getConstraintRoot();
            }
            case 7: {
                return this.getCardRoot();
            }
            case 6: {
                return this.getCardRoot();
            }
            case 5: {
                return this.getConstraintRoot();
            }
            case 4: {
                return this.getConstraintRoot();
            }
            case 3: {
                return this.getConstraintRoot();
            }
            case 2: {
                return this.getConstraintRoot();
            }
            case 1: {
                return this.getConstraintRoot();
            }
            case 0: 
        }
        // Case 0 and any variant not matched above end here.
        return this.getConstraintRoot();
    }
}
