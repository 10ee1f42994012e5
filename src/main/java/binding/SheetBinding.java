/*
 * Gives typed access to the views of several layouts through one view-binding class, with variant
 * recording which of its eight constructors built the instance. Each constructor fixes its variant
 * and maps that layout's views onto shared, generically named fields, so one field may hold a
 * button in one variant and a card or text view in another. bind searches an inflated view for
 * fourteen required children in a fixed order and builds a variant 3 instance. It throws a
 * NullPointerException naming the first missing ID. The root is the ConstraintLayout every
 * constructor takes first, so getRoot and getConstraintRoot return it for any variant.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import in.converted.flyerz.R;

public final class SheetBinding
implements ViewBinding {
    // Which of the merged layouts this binding holds
    public final int variant;
    /**
     * Every constructor takes this first and stores it unchanged; it is the value both root
     * getters return.
     */
    public final ConstraintLayout root;
    /**
     * Typed Object because the variant 1 constructor stores an IncludeBinding here, while the
     * others store views such as a FrameLayout, LinearLayout, MaterialButton, MaterialCardView or
     * ConstraintLayout; cast according to variant.
     */
    public final Object holder;
    /**
     * A TextView subclass in each variant: a MaterialButton in 0, 2 and 6, an EditText in 4, an
     * AppCompatTextView in 1 and 5, and a TextInputEditText in 3 from bind.
     */
    public final TextView actionText;
    /**
     * Its type varies widely, from a Barrier in variant 4 to a RelativeLayout in 2 or a
     * MaterialCardView in 3; cast by variant before use.
     */
    public final View groupView;
    /**
     * An ImageView in variants 0 and 6, a TextInputEditText in 7, a TextInputLayout in 3, and a
     * text view elsewhere.
     */
    public final View fieldView;
    /**
     * An ImageView in every variant except 1, where that constructor stores a TextView.
     */
    public final View iconView;
    /**
     * An ImageView in variants 0, 2, 6 and 7, a text view in 1, 4 and 5, and in variant 3 the
     * plain spacer View.
     */
    public final View accentView;
    /**
     * Its type varies from a LottieAnimationView in variant 7 to a MaterialCardView in 6 or an
     * ImageView in 0; cast by variant.
     */
    public final View badgeView;
    /**
     * A ConstraintLayout in every variant except 6, where it holds a MaterialButton.
     */
    public final View container;
    /**
     * Its type varies by constructor, for example a CardView in variant 5, a CircleImageView in 1
     * and a MaterialCardView in 3.
     */
    public final View headerView;
    /**
     * A TextInputLayout in variant 7, an ImageView in 0, a LinearLayout in 6, and a text view
     * elsewhere.
     */
    public final View footerView;
    /**
     * Declared TextView and passed a TextView by every constructor, so it needs no cast.
     */
    public final TextView titleText;
    /**
     * Like titleText, every constructor passes a TextView here.
     */
    public final TextView subtitleText;
    /**
     * A TextView in every variant except 6, where it holds a MapView.
     */
    public final View detailView;
    /**
     * A TextView except in variant 5, which accepts any View, and variant 6, which stores a
     * FragmentContainerView.
     */
    public final View extraView;

    /**
     * Fixes variant 7; the holder and groupView slots both take AppCompatButton instances, and the
     * MaterialButton goes to actionText.
     */
    public SheetBinding(ConstraintLayout root, AppCompatButton holder, MaterialButton actionText, AppCompatButton groupView, TextInputEditText fieldView, ImageView iconView, ImageView accentView, LottieAnimationView badgeView, ConstraintLayout container, ConstraintLayout headerView, TextInputLayout footerView, TextView titleText, TextView subtitleText, TextView detailView, TextView extraView) {
        this.variant = 7;
        this.root = root;
        this.holder = holder;
        this.actionText = actionText;
        this.groupView = groupView;
        this.fieldView = fieldView;
        this.iconView = iconView;
        this.accentView = accentView;
        this.badgeView = badgeView;
        this.container = container;
        this.headerView = headerView;
        this.footerView = footerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailView = detailView;
        this.extraView = extraView;
    }

    /**
     * Fixes variant 4; the Barrier goes to groupView and the EditText to actionText.
     */
    public SheetBinding(ConstraintLayout root, Barrier groupView, ConstraintLayout container, ConstraintLayout headerView, ConstraintLayout holder, EditText actionText, ImageView iconView, TextView titleText, TextView subtitleText, TextView detailView, TextView extraView, TextView accentView, TextView fieldView, TextView badgeView, TextView footerView) {
        this.variant = 4;
        this.root = root;
        this.groupView = groupView;
        this.container = container;
        this.headerView = headerView;
        this.holder = holder;
        this.actionText = actionText;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailView = detailView;
        this.extraView = extraView;
        this.accentView = accentView;
        this.fieldView = fieldView;
        this.badgeView = badgeView;
        this.footerView = footerView;
    }

    /**
     * Fixes variant 5; extraView accepts any View, unlike most other constructors.
     */
    public SheetBinding(ConstraintLayout root, ConstraintLayout container, CardView headerView, FrameLayout holder, ImageView iconView, LinearLayout groupView, AppCompatTextView actionText, AppCompatTextView accentView, TextView titleText, AppCompatTextView fieldView, TextView subtitleText, AppCompatTextView badgeView, AppCompatTextView footerView, TextView detailView, View extraView) {
        this.variant = 5;
        this.root = root;
        this.container = container;
        this.headerView = headerView;
        this.holder = holder;
        this.iconView = iconView;
        this.groupView = groupView;
        this.actionText = actionText;
        this.accentView = accentView;
        this.titleText = titleText;
        this.fieldView = fieldView;
        this.subtitleText = subtitleText;
        this.badgeView = badgeView;
        this.footerView = footerView;
        this.detailView = detailView;
        this.extraView = extraView;
    }

    /**
     * Fixes variant 1, the only constructor that stores a binding object rather than a view in
     * holder.
     */
    public SheetBinding(ConstraintLayout root, ConstraintLayout container, CircleImageView headerView, IncludeBinding holder, LinearLayoutCompat groupView, AppCompatTextView actionText, TextView titleText, TextView subtitleText, TextView detailView, TextView extraView, TextView iconView, TextView accentView, TextView fieldView, TextView badgeView, TextView footerView) {
        this.variant = 1;
        this.root = root;
        this.container = container;
        this.headerView = headerView;
        this.holder = holder;
        this.groupView = groupView;
        this.actionText = actionText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailView = detailView;
        this.extraView = extraView;
        this.iconView = iconView;
        this.accentView = accentView;
        this.fieldView = fieldView;
        this.badgeView = badgeView;
        this.footerView = footerView;
    }

    /**
     * Fixes variant 0; five ImageView arguments fill iconView, accentView, fieldView, badgeView
     * and footerView.
     */
    public SheetBinding(ConstraintLayout root, MaterialButton actionText, ImageView iconView, ImageView accentView, ImageView fieldView, ImageView badgeView, ImageView footerView, ConstraintLayout container, ConstraintLayout headerView, ConstraintLayout holder, ConstraintLayout groupView, TextView titleText, TextView subtitleText, TextView detailView, TextView extraView) {
        this.variant = 0;
        this.root = root;
        this.actionText = actionText;
        this.iconView = iconView;
        this.accentView = accentView;
        this.fieldView = fieldView;
        this.badgeView = badgeView;
        this.footerView = footerView;
        this.container = container;
        this.headerView = headerView;
        this.holder = holder;
        this.groupView = groupView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailView = detailView;
        this.extraView = extraView;
    }

    /**
     * Fixes variant 2; the LottieAnimationView goes to headerView and the RelativeLayout to
     * groupView.
     */
    public SheetBinding(ConstraintLayout root, MaterialButton actionText, ConstraintLayout container, ImageView iconView, ImageView accentView, LottieAnimationView headerView, LinearLayout holder, RelativeLayout groupView, TextView titleText, TextView subtitleText, TextView detailView, TextView extraView, TextView fieldView, TextView badgeView, TextView footerView) {
        this.variant = 2;
        this.root = root;
        this.actionText = actionText;
        this.container = container;
        this.iconView = iconView;
        this.accentView = accentView;
        this.headerView = headerView;
        this.holder = holder;
        this.groupView = groupView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailView = detailView;
        this.extraView = extraView;
        this.fieldView = fieldView;
        this.badgeView = badgeView;
        this.footerView = footerView;
    }

    /**
     * Fixes variant 6; four MaterialButton arguments fill actionText, container, headerView and
     * holder, and the MapView and FragmentContainerView go to detailView and extraView.
     */
    public SheetBinding(ConstraintLayout root, MaterialButton actionText, MaterialButton container, MaterialButton headerView, MaterialButton holder, LinearLayout groupView, MaterialCardView badgeView, ImageView iconView, ImageView accentView, ImageView fieldView, LinearLayout footerView, MapView detailView, FragmentContainerView extraView, TextView titleText, TextView subtitleText) {
        this.variant = 6;
        this.root = root;
        this.actionText = actionText;
        this.container = container;
        this.headerView = headerView;
        this.holder = holder;
        this.groupView = groupView;
        this.badgeView = badgeView;
        this.iconView = iconView;
        this.accentView = accentView;
        this.fieldView = fieldView;
        this.footerView = footerView;
        this.detailView = detailView;
        this.extraView = extraView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Fixes variant 3 and is the constructor bind calls; the three MaterialCardView arguments go
     * to headerView, holder and groupView in that order.
     */
    public SheetBinding(ConstraintLayout root, MaterialCardView headerView, MaterialCardView holder, MaterialCardView groupView, TextInputEditText actionText, ImageView iconView, ConstraintLayout container, View accentView, TextInputLayout fieldView, TextView titleText, TextView subtitleText, TextView detailView, TextView extraView, TextView badgeView, TextView footerView) {
        this.variant = 3;
        this.root = root;
        this.headerView = headerView;
        this.holder = holder;
        this.groupView = groupView;
        this.actionText = actionText;
        this.iconView = iconView;
        this.container = container;
        this.accentView = accentView;
        this.fieldView = fieldView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailView = detailView;
        this.extraView = extraView;
        this.badgeView = badgeView;
        this.footerView = footerView;
    }

    /**
     * Expects an already inflated view whose root is a ConstraintLayout; that cast happens only in
     * the final constructor call, after all fourteen lookups have succeeded. n is updated before
     * every lookup, so if the first three cards are found but et_til_enter_daily_budget is
     * missing, the exception names that ID.
     */
    public static SheetBinding bind(View view) {
        int n = R.id.cv_ad_budget_disclaimer;
        MaterialCardView materialCardView = (MaterialCardView)ViewBindings.findChildViewById(view, R.id.cv_ad_budget_disclaimer);
        if (materialCardView != null) {
            n = R.id.cv_ad_duration_disclaimer;
            MaterialCardView materialCardView2 = (MaterialCardView)ViewBindings.findChildViewById(view, R.id.cv_ad_duration_disclaimer);
            if (materialCardView2 != null) {
                n = R.id.cv_total_daily_budget;
                MaterialCardView materialCardView3 = (MaterialCardView)ViewBindings.findChildViewById(view, R.id.cv_total_daily_budget);
                if (materialCardView3 != null) {
                    n = R.id.et_til_enter_daily_budget;
                    TextInputEditText textInputEditText = (TextInputEditText)ViewBindings.findChildViewById(view, R.id.et_til_enter_daily_budget);
                    if (textInputEditText != null) {
                        n = R.id.iv_check;
                        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_check);
                        if (imageView != null) {
                            n = R.id.layout_no_end_date;
                            ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.layout_no_end_date);
                            if (constraintLayout != null) {
                                View view2;
                                // This lookup uses an ID from a library's R class instead of the
                                // app's; findChildViewById searches view's children by that int ID
                                // just the same.
                                n = com.appsflyer.R.id.spacer;
                                if ((view2 = ViewBindings.findChildViewById(view, com.appsflyer.R.id.spacer)) != null) {
                                    n = R.id.til_enter_daily_budget;
                                    TextInputLayout textInputLayout = (TextInputLayout)ViewBindings.findChildViewById(view, R.id.til_enter_daily_budget);
                                    if (textInputLayout != null) {
                                        n = R.id.tv_currency;
                                        TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_currency);
                                        if (textView != null) {
                                            n = R.id.tv_enter_budget;
                                            TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_enter_budget);
                                            if (textView2 != null) {
                                                n = R.id.tv_et_currency;
                                                TextView textView3 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_et_currency);
                                                if (textView3 != null) {
                                                    n = R.id.tv_no_end_date;
                                                    TextView textView4 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_no_end_date);
                                                    if (textView4 != null) {
                                                        n = R.id.tv_total_daily_budget;
                                                        TextView textView5 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_total_daily_budget);
                                                        if (textView5 != null) {
                                                            n = R.id.tv_total_daily_budget_title;
                                                            TextView textView6 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_total_daily_budget_title);
                                                            if (textView6 != null) {
                                                                // The spacer goes to accentView,
                                                                // til_enter_daily_budget to fieldView, and the six
                                                                // text views fill titleText through footerView in
                                                                // lookup order, ending with
                                                                // tv_total_daily_budget_title in footerView.
                                                                return new SheetBinding((ConstraintLayout)view, materialCardView, materialCardView2, materialCardView3, textInputEditText, imageView, constraintLayout, view2, textInputLayout, textView, textView2, textView3, textView4, textView5, textView6);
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
        }
        // Reached only after a lookup returned null; getResourceName turns the int ID held in n
        // into its readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    /**
     * Returns root without a cast, since the field is already declared as ConstraintLayout.
     */
    public final ConstraintLayout getConstraintRoot() {
        return this.root;
    }

    /**
     * Returns root for every variant, because all eight constructors store the layout's root
     * ConstraintLayout in that one field.
     */
    @Override
    public final View getRoot() {
        int n = this.variant;
        return this.root;
    }
}
