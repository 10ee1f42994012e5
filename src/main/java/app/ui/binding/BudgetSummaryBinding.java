/*
 * Gives typed access to the views of a budget summary layout and, through six constructors, to
 * several other layouts that share this class, marked by variant. bind does no inflating: it
 * searches an existing rootView for fifteen children by id in order and passes them to the variant
 * 3 constructor. If a child is absent, bind throws a NullPointerException naming the first absent
 * id. Four getters present Object slots as TextView, which holds only for variants whose slot
 * contains a TextView, and getRoot differs from the root field only in variant 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import in.converted.flyerz.R;

import androidx.viewbinding.ViewBinding;

public final class BudgetSummaryBinding implements ViewBinding {

    // Which of the layouts sharing this class the binding was built from.
    public final int variant;

    /**
     * A ConstraintLayout in all six variants; getRootLayout returns it, and getRoot does too
     * except in variant 0.
     */
    public final ConstraintLayout root;

    /**
     * A Barrier in variant 3; in variant 0 this holds the RelativeLayout that getRoot returns.
     */
    public final View bBarrier;

    public final View bBarrier2;

    public final View bBarrier3;

    /**
     * A Guideline only in variants 3 and 4; variant 2 keeps a RecyclerView here and the other
     * variants keep image views.
     */
    public final View glVertical;

    /**
     * tvAmountBeforeDiscount and tvTitleBudget receive a TextView from every constructor, so they
     * alone among the child slots are typed TextView.
     */
    public final TextView tvAmountBeforeDiscount;

    public final TextView tvTitleBudget;

    /**
     * Object because some variants put a nested binding here. tvTitleDuration is a
     * HeaderIncludeBinding in variant 0, a SummaryIncludeBinding in 1, a CommonIncludeBinding in
     * 2, a Guideline in 4 and a TextView in 3.
     */
    public final Object tvTitleDuration;

    public final Object tvTitleEndsIn;

    public final Object tvValueBudget;

    public final Object tvValueDuration;

    public final Object tvValueEndsIn;

    /**
     * vLineBudget is a plain View in variant 3 but a FooterIncludeBinding in 0 and a
     * CommonIncludeBinding in 5, which is why it is typed Object.
     */
    public final Object vLineBudget;

    /**
     * vLineDuration, vLineEndsIn and viewLine hold a view in every variant, so View suffices;
     * vLineDuration, for instance, is a NestedScrollView in variant 0 and a RecyclerView in 4.
     */
    public final View vLineDuration;

    public final View vLineEndsIn;

    public final View viewLine;

    /**
     * All six constructors take sixteen parameters, so Java tells them apart only by parameter
     * types. This is the one bind calls, with each parameter going to the field of the same name.
     */
    public BudgetSummaryBinding(
            ConstraintLayout root,
            Barrier bBarrier,
            Barrier bBarrier2,
            Barrier bBarrier3,
            Guideline glVertical,
            TextView tvAmountBeforeDiscount,
            TextView tvTitleBudget,
            TextView tvTitleDuration,
            TextView tvTitleEndsIn,
            TextView tvValueBudget,
            TextView tvValueDuration,
            TextView tvValueEndsIn,
            View vLineBudget,
            View vLineDuration,
            View vLineEndsIn,
            View viewLine) {
        // 3 is the only variant bind produces.
        this.variant = 3;
        this.root = root;
        this.bBarrier = bBarrier;
        this.bBarrier2 = bBarrier2;
        this.bBarrier3 = bBarrier3;
        this.glVertical = glVertical;
        this.tvAmountBeforeDiscount = tvAmountBeforeDiscount;
        this.tvTitleBudget = tvTitleBudget;
        this.tvTitleDuration = tvTitleDuration;
        this.tvTitleEndsIn = tvTitleEndsIn;
        this.tvValueBudget = tvValueBudget;
        this.tvValueDuration = tvValueDuration;
        this.tvValueEndsIn = tvValueEndsIn;
        this.vLineBudget = vLineBudget;
        this.vLineDuration = vLineDuration;
        this.vLineEndsIn = vLineEndsIn;
        this.viewLine = viewLine;
    }

    /**
     * Variant 0 takes its root eleventh, after ten other slots, and holds nested bindings in six
     * slots, tvTitleDuration through vLineBudget.
     */
    public BudgetSummaryBinding(
            RelativeLayout bBarrier,
            FrameLayout bBarrier2,
            AppCompatImageView bBarrier3,
            AppCompatImageView glVertical,
            HeaderIncludeBinding tvTitleDuration,
            DetailIncludeBinding tvTitleEndsIn,
            DetailIncludeBinding tvValueBudget,
            ContentIncludeBinding tvValueDuration,
            SummaryIncludeBinding tvValueEndsIn,
            FooterIncludeBinding vLineBudget,
            ConstraintLayout root,
            NestedScrollView vLineDuration,
            TabLayout vLineEndsIn,
            AppCompatTextView viewLine,
            TextView tvAmountBeforeDiscount,
            TextView tvTitleBudget) {
        this.variant = 0;
        this.bBarrier = bBarrier;
        this.bBarrier2 = bBarrier2;
        this.bBarrier3 = bBarrier3;
        this.glVertical = glVertical;
        this.tvTitleDuration = tvTitleDuration;
        this.tvTitleEndsIn = tvTitleEndsIn;
        this.tvValueBudget = tvValueBudget;
        this.tvValueDuration = tvValueDuration;
        this.tvValueEndsIn = tvValueEndsIn;
        this.vLineBudget = vLineBudget;
        this.root = root;
        this.vLineDuration = vLineDuration;
        this.vLineEndsIn = vLineEndsIn;
        this.viewLine = viewLine;
        this.tvAmountBeforeDiscount = tvAmountBeforeDiscount;
        this.tvTitleBudget = tvTitleBudget;
    }

    /**
     * Variant 5 puts ImageView in tvTitleEndsIn and tvValueBudget, a ConstraintLayout in
     * tvValueDuration, a MaterialCardView in tvValueEndsIn and a CommonIncludeBinding in
     * vLineBudget, so none of the text getters below work for it.
     */
    public BudgetSummaryBinding(
            ConstraintLayout root,
            ImageView bBarrier,
            MaterialButton bBarrier2,
            ImageView bBarrier3,
            ImageView glVertical,
            ImageView tvTitleDuration,
            ImageView tvTitleEndsIn,
            ImageView tvValueBudget,
            ConstraintLayout tvValueDuration,
            MaterialCardView tvValueEndsIn,
            CommonIncludeBinding vLineBudget,
            TextView tvAmountBeforeDiscount,
            TextView tvTitleBudget,
            TextView vLineDuration,
            TextView vLineEndsIn,
            TextView viewLine) {
        this.variant = 5;
        this.root = root;
        this.bBarrier = bBarrier;
        this.bBarrier2 = bBarrier2;
        this.bBarrier3 = bBarrier3;
        this.glVertical = glVertical;
        this.tvTitleDuration = tvTitleDuration;
        this.tvTitleEndsIn = tvTitleEndsIn;
        this.tvValueBudget = tvValueBudget;
        this.tvValueDuration = tvValueDuration;
        this.tvValueEndsIn = tvValueEndsIn;
        this.vLineBudget = vLineBudget;
        this.tvAmountBeforeDiscount = tvAmountBeforeDiscount;
        this.tvTitleBudget = tvTitleBudget;
        this.vLineDuration = vLineDuration;
        this.vLineEndsIn = vLineEndsIn;
        this.viewLine = viewLine;
    }

    /**
     * Variant 1 passes bBarrier seventh, after two include bindings, and puts a RelativeLayout in
     * tvValueBudget and a RecyclerView in tvValueDuration.
     */
    public BudgetSummaryBinding(
            ConstraintLayout root,
            AppCompatButton bBarrier2,
            AppCompatImageView bBarrier3,
            AppCompatImageView glVertical,
            SummaryIncludeBinding tvTitleDuration,
            CommonIncludeBinding tvTitleEndsIn,
            RelativeLayout bBarrier,
            RelativeLayout tvValueBudget,
            RecyclerView tvValueDuration,
            TextView tvAmountBeforeDiscount,
            TextView tvTitleBudget,
            AppCompatTextView viewLine,
            TextView tvValueEndsIn,
            TextView vLineBudget,
            TextView vLineDuration,
            TextView vLineEndsIn) {
        this.variant = 1;
        this.root = root;
        this.bBarrier2 = bBarrier2;
        this.bBarrier3 = bBarrier3;
        this.glVertical = glVertical;
        this.tvTitleDuration = tvTitleDuration;
        this.tvTitleEndsIn = tvTitleEndsIn;
        this.bBarrier = bBarrier;
        this.tvValueBudget = tvValueBudget;
        this.tvValueDuration = tvValueDuration;
        this.tvAmountBeforeDiscount = tvAmountBeforeDiscount;
        this.tvTitleBudget = tvTitleBudget;
        this.viewLine = viewLine;
        this.tvValueEndsIn = tvValueEndsIn;
        this.vLineBudget = vLineBudget;
        this.vLineDuration = vLineDuration;
        this.vLineEndsIn = vLineEndsIn;
    }

    /**
     * Variant 4 holds Guidelines in glVertical and tvTitleDuration, ImageView in tvTitleEndsIn,
     * tvValueBudget, tvValueDuration and tvValueEndsIn, and RecyclerViews in vLineBudget and
     * vLineDuration.
     */
    public BudgetSummaryBinding(
            ConstraintLayout root,
            ConstraintLayout bBarrier,
            ConstraintLayout bBarrier2,
            ConstraintLayout bBarrier3,
            Guideline glVertical,
            Guideline tvTitleDuration,
            ImageView tvTitleEndsIn,
            ImageView tvValueBudget,
            ImageView tvValueDuration,
            ImageView tvValueEndsIn,
            RecyclerView vLineBudget,
            RecyclerView vLineDuration,
            TextView tvAmountBeforeDiscount,
            TextView tvTitleBudget,
            TextView vLineEndsIn,
            TextView viewLine) {
        this.variant = 4;
        this.root = root;
        this.bBarrier = bBarrier;
        this.bBarrier2 = bBarrier2;
        this.bBarrier3 = bBarrier3;
        this.glVertical = glVertical;
        this.tvTitleDuration = tvTitleDuration;
        this.tvTitleEndsIn = tvTitleEndsIn;
        this.tvValueBudget = tvValueBudget;
        this.tvValueDuration = tvValueDuration;
        this.tvValueEndsIn = tvValueEndsIn;
        this.vLineBudget = vLineBudget;
        this.vLineDuration = vLineDuration;
        this.tvAmountBeforeDiscount = tvAmountBeforeDiscount;
        this.tvTitleBudget = tvTitleBudget;
        this.vLineEndsIn = vLineEndsIn;
        this.viewLine = viewLine;
    }

    /**
     * Variant 2 passes tvTitleEndsIn as a DetailIncludeBinding before glVertical as a
     * RecyclerView, and tvTitleDuration eighth as a CommonIncludeBinding; its value slots are
     * TextViews.
     */
    public BudgetSummaryBinding(
            ConstraintLayout root,
            MaterialButton bBarrier,
            MaterialCardView bBarrier2,
            ConstraintLayout bBarrier3,
            DetailIncludeBinding tvTitleEndsIn,
            RecyclerView glVertical,
            TextView tvAmountBeforeDiscount,
            CommonIncludeBinding tvTitleDuration,
            TextView tvTitleBudget,
            TextView tvValueBudget,
            TextView tvValueDuration,
            TextView tvValueEndsIn,
            TextView vLineBudget,
            TextView vLineDuration,
            TextView vLineEndsIn,
            TextView viewLine) {
        this.variant = 2;
        this.root = root;
        this.bBarrier = bBarrier;
        this.bBarrier2 = bBarrier2;
        this.bBarrier3 = bBarrier3;
        this.tvTitleEndsIn = tvTitleEndsIn;
        this.glVertical = glVertical;
        this.tvAmountBeforeDiscount = tvAmountBeforeDiscount;
        this.tvTitleDuration = tvTitleDuration;
        this.tvTitleBudget = tvTitleBudget;
        this.tvValueBudget = tvValueBudget;
        this.tvValueDuration = tvValueDuration;
        this.tvValueEndsIn = tvValueEndsIn;
        this.vLineBudget = vLineBudget;
        this.vLineDuration = vLineDuration;
        this.vLineEndsIn = vLineEndsIn;
        this.viewLine = viewLine;
    }

    /** The views of l_budget_duration under the names the Facebook details fragment reads. */
    public TextView getTvEndDate() {
        // Works in variants 1, 2 and 3, where tvValueEndsIn holds a TextView; in 0, 4 and 5 the
        // cast throws ClassCastException.
        return (TextView) tvValueEndsIn;
    }

    public TextView getTvEndDateTitle() {
        // Only variant 3 keeps a TextView in tvTitleEndsIn; every other variant fails this cast.
        return (TextView) tvTitleEndsIn;
    }

    public TextView getTvBudget() {
        // Valid in variants 2 and 3; variant 1, for example, stores a RelativeLayout here and the
        // cast throws.
        return (TextView) tvValueBudget;
    }

    public TextView getTvDays() {
        // Valid in variants 2 and 3; variant 1, for example, stores a RecyclerView here and the
        // cast throws.
        return (TextView) tvValueDuration;
    }

    @Override
    public final View getRoot() {
        int variant = this.variant;
        ConstraintLayout root = this.root;
        switch (variant) {
            case 0:
                // This layout is rooted at a RelativeLayout, not at the ConstraintLayout.
                return (RelativeLayout) bBarrier;
            // Every other variant, including 3 from bind, returns the root field.
            default:
                return root;
        }
    }

    /**
     * Returns the root field even in variant 0, where it differs from getRoot: there root is the
     * ConstraintLayout passed as the eleventh argument, not the RelativeLayout.
     */
    public final ConstraintLayout getRootLayout() {
        return root;
    }

    /**
     * Does not inflate; it searches the children of rootView for each id, so rootView must be the
     * already-inflated summary layout itself.
     */
    public static BudgetSummaryBinding bind(View rootView) {
        int id;
        // id tracks the lookup in progress so the final throw names the missing id; with both
        // b_barrier and view_line absent, for example, the message names b_barrier.
        id = R.id.b_barrier;
        Barrier bBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (bBarrier != null) {
            id = R.id.b_barrier_2;
            Barrier bBarrier2 = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (bBarrier2 != null) {
                id = R.id.b_barrier_3;
                Barrier bBarrier3 = (Barrier) ViewBindings.findChildViewById(rootView, id);
                if (bBarrier3 != null) {
                    id = R.id.gl_vertical;
                    Guideline glVertical = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (glVertical != null) {
                        id = R.id.tv_amount_before_discount;
                        TextView tvAmountBeforeDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvAmountBeforeDiscount != null) {
                            id = R.id.tv_title_budget;
                            TextView tvTitleBudget = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvTitleBudget != null) {
                                id = R.id.tv_title_duration;
                                TextView tvTitleDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvTitleDuration != null) {
                                    id = R.id.tv_title_ends_in;
                                    TextView tvTitleEndsIn = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvTitleEndsIn != null) {
                                        id = R.id.tv_value_budget;
                                        TextView tvValueBudget = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvValueBudget != null) {
                                            id = R.id.tv_value_duration;
                                            TextView tvValueDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvValueDuration != null) {
                                                id = R.id.tv_value_ends_in;
                                                TextView tvValueEndsIn = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvValueEndsIn != null) {
                                                    id = R.id.v_line_budget;
                                                    // The last four lookups keep the plain View type, so
                                                    // any widget class with these ids is accepted.
                                                    View vLineBudget = ViewBindings.findChildViewById(rootView, id);
                                                    if (vLineBudget != null) {
                                                        id = R.id.v_line_duration;
                                                        View vLineDuration = ViewBindings.findChildViewById(rootView, id);
                                                        if (vLineDuration != null) {
                                                            id = R.id.v_line_ends_in;
                                                            View vLineEndsIn = ViewBindings.findChildViewById(rootView, id);
                                                            if (vLineEndsIn != null) {
                                                                id = R.id.view_line;
                                                                View viewLine = ViewBindings.findChildViewById(rootView, id);
                                                                if (viewLine != null) {
                                                                    // rootView itself becomes root, so passing a parent
                                                                    // that merely contains the layout fails this cast.
                                                                    return new BudgetSummaryBinding((ConstraintLayout) rootView, bBarrier, bBarrier2, bBarrier3, glVertical, tvAmountBeforeDiscount, tvTitleBudget, tvTitleDuration, tvTitleEndsIn, tvValueBudget, tvValueDuration, tvValueEndsIn, vLineBudget, vLineDuration, vLineEndsIn, viewLine);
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
        }
        // Reached only after a null lookup; the message carries the resource name of the missing
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
