/*
 * Collects direct references to the child views of a layout so callers reach them without repeated
 * id lookups. Seven constructors fill one shared set of fields, each from a different layout's
 * widgets, and record which one in variant, from 0 to 6. Only inflate builds a binding from code
 * here: it inflates sheet_add_extra_budget, looks up nineteen children by id in a fixed order and
 * hands them to the variant 4 constructor, throwing a NullPointerException that names the first
 * missing id. The widget type in a field depends on variant, so callers must know the variant
 * before casting a View or Object field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import in.converted.flyerz.R;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding, whose contract is getRoot; here getRoot gives the same root field for
 * every variant, so the referral screen and the budget sheet are attached the same way.
 */
public final class AddExtraBudgetBinding implements ViewBinding {

    // Which of the layouts sharing this class the binding was built from.
    public final int variant;

    /**
     * Top view of whichever layout was bound; every constructor sets it, and both getRoot and
     * getRootLayout return it.
     */
    public final ConstraintLayout root;

    /**
     * Fields typed View hold a different widget class per variant. For example, btnConfirmPayment
     * is a MaterialButton in variants 2, 4 and 5, an AppCompatButton in 0 and 1, a
     * ConstraintLayout in 3 and null in 6, so cast only after checking variant.
     */
    public final View btnConfirmPayment;
    public final View cvDuration;
    public final View decrease;
    public final View etAddExtraBudget;
    public final View increase;
    public final View ivClose;
    /**
     * Typed Object because some variants store a nested binding here rather than a view: a
     * CommonIncludeBinding in variant 1, against a ConstraintLayout in 4, a Toolbar in 0 and null
     * in 6.
     */
    public final Object layoutDuration;
    public final View layoutWalletBalance;
    /**
     * Also Object: variant 2 puts a ToolbarBinding here, while other variants put a LinearLayout,
     * a CircleImageView or a text view here, and variant 6 puts null.
     */
    public final Object ll;
    public final View llWarning;
    public final View tilBudget;
    /**
     * Every constructor fills this slot from one of its TextView parameters, so unlike tvApiError
     * it needs no variant check before use.
     */
    public final TextView tvAddExtraDuration;
    /**
     * Set to null by the variant 6 constructor, so guard on variant before touching it.
     */
    public final TextView tvApiError;
    public final View tvDisclaimer;
    public final View tvErrorDuration;
    public final View tvInvalidBudget;
    public final View tvSubtitle;
    public final View tvTitle;
    public final View tvValidBudget;
    /** The referral screen (activity_referral). */
    public View btnShareCode;
    public View ivCopy;
    public DetailsBinding detailsToolbar;
    public View tvIdentify;
    public TextView tvReferralOwnerMoney;
    public TextView tvReferralUserMoney;
    public TextView etCode;
    public TextView tvHint;

    /** The referral screen; the shown code is also kept in tvAddExtraDuration, which is what gets copied. */
    public AddExtraBudgetBinding(ConstraintLayout root, AppCompatButton btnShareCode, ConstraintLayout clHeader,
            TextView etCode, ImageView ivCoins, ImageView ivCopy, ImageView ivReferralOwner, ImageView ivReferralUser,
            DetailsBinding lToolbar, TextView tvHint, TextView tvIdentify, TextView tvReferralOwner,
            TextView tvReferralOwnerMoney, TextView tvReferralUser, TextView tvReferralUserMoney, TextView tvSubtitle,
            TextView tvTitle, AppCompatTextView tvTitle2, TextView tvWinFreeCredit, TextView tvWinWithUs) {
        this.variant = 6;
        this.root = root;
        this.btnShareCode = btnShareCode;
        this.ivCopy = ivCopy;
        this.detailsToolbar = lToolbar;
        this.tvIdentify = tvIdentify;
        this.tvReferralOwnerMoney = tvReferralOwnerMoney;
        this.tvReferralUserMoney = tvReferralUserMoney;
        this.etCode = etCode;
        this.tvHint = tvHint;
        this.tvAddExtraDuration = etCode;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        // Every final field must be assigned exactly once in each constructor, so the slots the
        // referral layout has no view for are set to null explicitly; reading any of them in
        // variant 6 yields null.
        this.btnConfirmPayment = null;
        this.cvDuration = null;
        this.decrease = null;
        this.etAddExtraBudget = null;
        this.increase = null;
        this.ivClose = null;
        this.layoutDuration = null;
        this.layoutWalletBalance = null;
        this.ll = null;
        this.llWarning = null;
        this.tilBudget = null;
        this.tvApiError = null;
        this.tvDisclaimer = null;
        this.tvErrorDuration = null;
        this.tvInvalidBudget = null;
        this.tvValidBudget = null;
    }

    /**
     * All seven constructors take twenty parameters, so Java tells them apart only by parameter
     * types; changing one type can make an existing call select another variant or become
     * ambiguous. This is the constructor inflate calls, and each parameter lands in the field of
     * the same name, matching the view with the corresponding id.
     */
    public AddExtraBudgetBinding(
            ConstraintLayout root,
            MaterialButton btnConfirmPayment,
            MaterialCardView cvDuration,
            ImageView decrease,
            TextInputEditText etAddExtraBudget,
            ImageView increase,
            AppCompatImageView ivClose,
            ConstraintLayout layoutDuration,
            ConstraintLayout layoutWalletBalance,
            LinearLayout ll,
            LinearLayout llWarning,
            TextInputLayout tilBudget,
            TextView tvAddExtraDuration,
            TextView tvApiError,
            AppCompatTextView tvDisclaimer,
            TextView tvErrorDuration,
            AppCompatTextView tvInvalidBudget,
            TextView tvSubtitle,
            TextView tvTitle,
            AppCompatTextView tvValidBudget) {
        // 4 is the only variant inflate produces.
        this.variant = 4;
        this.root = root;
        this.btnConfirmPayment = btnConfirmPayment;
        this.cvDuration = cvDuration;
        this.decrease = decrease;
        this.etAddExtraBudget = etAddExtraBudget;
        this.increase = increase;
        this.ivClose = ivClose;
        this.layoutDuration = layoutDuration;
        this.layoutWalletBalance = layoutWalletBalance;
        this.ll = ll;
        this.llWarning = llWarning;
        this.tilBudget = tilBudget;
        this.tvAddExtraDuration = tvAddExtraDuration;
        this.tvApiError = tvApiError;
        this.tvDisclaimer = tvDisclaimer;
        this.tvErrorDuration = tvErrorDuration;
        this.tvInvalidBudget = tvInvalidBudget;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvValidBudget = tvValidBudget;
    }

    /**
     * Variant 0 reuses the slots for other widgets: a CheckBox in cvDuration, an AppCompatEditText
     * in decrease, LinearLayoutCompat in etAddExtraBudget and increase, a RelativeLayout in
     * ivClose, a Toolbar in layoutDuration, and CircleImageView in the nine slots from
     * layoutWalletBalance to tvTitle. Its tvAddExtraDuration and tvApiError come after these, not
     * in field order.
     */
    public AddExtraBudgetBinding(
            ConstraintLayout root,
            AppCompatButton btnConfirmPayment,
            CheckBox cvDuration,
            AppCompatEditText decrease,
            LinearLayoutCompat etAddExtraBudget,
            LinearLayoutCompat increase,
            RelativeLayout ivClose,
            Toolbar layoutDuration,
            CircleImageView layoutWalletBalance,
            CircleImageView ll,
            CircleImageView llWarning,
            CircleImageView tilBudget,
            CircleImageView tvDisclaimer,
            CircleImageView tvErrorDuration,
            CircleImageView tvInvalidBudget,
            CircleImageView tvSubtitle,
            CircleImageView tvTitle,
            TextView tvAddExtraDuration,
            TextView tvApiError,
            View tvValidBudget) {
        // Same field set as variant 4; only the widget behind each slot differs, so code written
        // against the budget sheet's widget types cannot cast these slots the same way.
        this.variant = 0;
        this.root = root;
        this.btnConfirmPayment = btnConfirmPayment;
        this.cvDuration = cvDuration;
        this.decrease = decrease;
        this.etAddExtraBudget = etAddExtraBudget;
        this.increase = increase;
        this.ivClose = ivClose;
        this.layoutDuration = layoutDuration;
        this.layoutWalletBalance = layoutWalletBalance;
        this.ll = ll;
        this.llWarning = llWarning;
        this.tilBudget = tilBudget;
        this.tvDisclaimer = tvDisclaimer;
        this.tvErrorDuration = tvErrorDuration;
        this.tvInvalidBudget = tvInvalidBudget;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvAddExtraDuration = tvAddExtraDuration;
        this.tvApiError = tvApiError;
        this.tvValidBudget = tvValidBudget;
    }

    /**
     * Variant 1 passes tvAddExtraDuration fourth and tvApiError tenth, so arguments must follow
     * this signature rather than the field list. Here layoutDuration gets a CommonIncludeBinding,
     * and most of the remaining slots get TextViews.
     */
    public AddExtraBudgetBinding(
            ConstraintLayout root,
            AppCompatButton btnConfirmPayment,
            ConstraintLayout cvDuration,
            TextView tvAddExtraDuration,
            ImageView decrease,
            ImageView etAddExtraBudget,
            ImageView increase,
            ImageView ivClose,
            CommonIncludeBinding layoutDuration,
            TextView tvApiError,
            TextView layoutWalletBalance,
            TextView ll,
            TextView llWarning,
            TextView tilBudget,
            TextView tvDisclaimer,
            TextView tvErrorDuration,
            TextView tvInvalidBudget,
            AppCompatTextView tvSubtitle,
            TextView tvTitle,
            TextView tvValidBudget) {
        this.variant = 1;
        this.root = root;
        this.btnConfirmPayment = btnConfirmPayment;
        this.cvDuration = cvDuration;
        this.tvAddExtraDuration = tvAddExtraDuration;
        this.decrease = decrease;
        this.etAddExtraBudget = etAddExtraBudget;
        this.increase = increase;
        this.ivClose = ivClose;
        this.layoutDuration = layoutDuration;
        this.tvApiError = tvApiError;
        this.layoutWalletBalance = layoutWalletBalance;
        this.ll = ll;
        this.llWarning = llWarning;
        this.tilBudget = tilBudget;
        this.tvDisclaimer = tvDisclaimer;
        this.tvErrorDuration = tvErrorDuration;
        this.tvInvalidBudget = tvInvalidBudget;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvValidBudget = tvValidBudget;
    }

    /**
     * Variant 3 stores a ConstraintLayout in btnConfirmPayment, a CardView in decrease and a
     * TextView in tilBudget, with image views, linear layouts and text views in most other slots.
     */
    public AddExtraBudgetBinding(
            ConstraintLayout root,
            ConstraintLayout btnConfirmPayment,
            ConstraintLayout cvDuration,
            CardView decrease,
            ImageView etAddExtraBudget,
            ImageView increase,
            ImageView ivClose,
            ImageView layoutDuration,
            LinearLayout layoutWalletBalance,
            LinearLayout ll,
            LinearLayout llWarning,
            TextView tvAddExtraDuration,
            TextView tvApiError,
            TextView tilBudget,
            TextView tvDisclaimer,
            TextView tvErrorDuration,
            TextView tvInvalidBudget,
            TextView tvSubtitle,
            TextView tvTitle,
            TextView tvValidBudget) {
        this.variant = 3;
        this.root = root;
        this.btnConfirmPayment = btnConfirmPayment;
        this.cvDuration = cvDuration;
        this.decrease = decrease;
        this.etAddExtraBudget = etAddExtraBudget;
        this.increase = increase;
        this.ivClose = ivClose;
        this.layoutDuration = layoutDuration;
        this.layoutWalletBalance = layoutWalletBalance;
        this.ll = ll;
        this.llWarning = llWarning;
        this.tvAddExtraDuration = tvAddExtraDuration;
        this.tvApiError = tvApiError;
        this.tilBudget = tilBudget;
        this.tvDisclaimer = tvDisclaimer;
        this.tvErrorDuration = tvErrorDuration;
        this.tvInvalidBudget = tvInvalidBudget;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvValidBudget = tvValidBudget;
    }

    /**
     * Variant 5 takes increase before decrease, unlike the field order. Here increase is a
     * MaterialCardView, decrease is an AppCompatEditText, and layoutDuration through tvTitle are
     * mostly AppCompatTextView.
     */
    public AddExtraBudgetBinding(
            ConstraintLayout root,
            MaterialButton btnConfirmPayment,
            ConstraintLayout cvDuration,
            ConstraintLayout etAddExtraBudget,
            MaterialCardView increase,
            AppCompatEditText decrease,
            ImageView ivClose,
            TextView tvAddExtraDuration,
            AppCompatTextView layoutDuration,
            AppCompatTextView layoutWalletBalance,
            AppCompatTextView ll,
            TextView tvApiError,
            AppCompatTextView llWarning,
            TextView tilBudget,
            TextView tvDisclaimer,
            AppCompatTextView tvErrorDuration,
            AppCompatTextView tvInvalidBudget,
            AppCompatTextView tvSubtitle,
            AppCompatTextView tvTitle,
            View tvValidBudget) {
        this.variant = 5;
        this.root = root;
        this.btnConfirmPayment = btnConfirmPayment;
        this.cvDuration = cvDuration;
        this.etAddExtraBudget = etAddExtraBudget;
        this.increase = increase;
        this.decrease = decrease;
        this.ivClose = ivClose;
        this.tvAddExtraDuration = tvAddExtraDuration;
        this.layoutDuration = layoutDuration;
        this.layoutWalletBalance = layoutWalletBalance;
        this.ll = ll;
        this.tvApiError = tvApiError;
        this.llWarning = llWarning;
        this.tilBudget = tilBudget;
        this.tvDisclaimer = tvDisclaimer;
        this.tvErrorDuration = tvErrorDuration;
        this.tvInvalidBudget = tvInvalidBudget;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvValidBudget = tvValidBudget;
    }

    /**
     * Variant 2 holds form widgets: a CountryCodePicker in cvDuration, TextInputEditText in
     * increase, ivClose, layoutDuration and layoutWalletBalance, and TextInputLayout in llWarning,
     * tilBudget, tvDisclaimer and tvErrorDuration. It also puts a ToolbarBinding in ll, which
     * needs ll to be typed Object.
     */
    public AddExtraBudgetBinding(
            ConstraintLayout root,
            MaterialButton btnConfirmPayment,
            CountryCodePicker cvDuration,
            TextInputEditText increase,
            TextInputEditText ivClose,
            TextInputEditText layoutDuration,
            TextInputEditText layoutWalletBalance,
            AppCompatEditText decrease,
            databinding.ToolbarBinding ll,
            LinearLayoutCompat etAddExtraBudget,
            TextInputLayout llWarning,
            TextInputLayout tilBudget,
            TextInputLayout tvDisclaimer,
            TextInputLayout tvErrorDuration,
            TextView tvAddExtraDuration,
            TextView tvApiError,
            TextView tvInvalidBudget,
            TextView tvSubtitle,
            TextView tvTitle,
            TextView tvValidBudget) {
        this.variant = 2;
        this.root = root;
        this.btnConfirmPayment = btnConfirmPayment;
        this.cvDuration = cvDuration;
        this.increase = increase;
        this.ivClose = ivClose;
        this.layoutDuration = layoutDuration;
        this.layoutWalletBalance = layoutWalletBalance;
        this.decrease = decrease;
        this.ll = ll;
        this.etAddExtraBudget = etAddExtraBudget;
        this.llWarning = llWarning;
        this.tilBudget = tilBudget;
        this.tvDisclaimer = tvDisclaimer;
        this.tvErrorDuration = tvErrorDuration;
        this.tvAddExtraDuration = tvAddExtraDuration;
        this.tvApiError = tvApiError;
        this.tvInvalidBudget = tvInvalidBudget;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvValidBudget = tvValidBudget;
    }

    /**
     * Returns root for every variant, including the referral screen of variant 6.
     */
    @Override
    public final View getRoot() {
        int variant = this.variant;
        return root;
    }

    /**
     * The same object as getRoot, but typed as ConstraintLayout so callers need no cast.
     */
    public final ConstraintLayout getRootLayout() {
        return root;
    }

    /**
     * attachToRoot is false, so parent only supplies layout parameters and the caller must add the
     * returned root to a container itself; parent may be null.
     */
    public static AddExtraBudgetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.sheet_add_extra_budget, parent, false);
        // id always holds the id of the lookup in progress, so when one lookup returns null the
        // throw after the nest reports that id.
        int id;
        // Lookups run in the constructor's parameter order, which decides the reported id when
        // several are missing: with both cv_duration and tv_title absent, the message names
        // cv_duration.
        id = R.id.btn_confirm_payment;
        // Each lookup sits inside the previous one's null check, so the first missing view skips
        // all later ones. The casts fix the widget classes the layout must declare; a view of
        // another class fails here with ClassCastException, not with the NullPointerException
        // below.
        MaterialButton btnConfirmPayment = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnConfirmPayment != null) {
            id = R.id.cv_duration;
            MaterialCardView cvDuration = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cvDuration != null) {
                id = R.id.decrease;
                ImageView decrease = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (decrease != null) {
                    id = R.id.et_add_extra_budget;
                    TextInputEditText etAddExtraBudget = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                    if (etAddExtraBudget != null) {
                        id = R.id.increase;
                        ImageView increase = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (increase != null) {
                            id = R.id.iv_close;
                            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivClose != null) {
                                id = R.id.layout_duration;
                                ConstraintLayout layoutDuration = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (layoutDuration != null) {
                                    id = R.id.layout_wallet_balance;
                                    ConstraintLayout layoutWalletBalance = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (layoutWalletBalance != null) {
                                        id = R.id.ll;
                                        LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (ll != null) {
                                            id = R.id.ll_warning;
                                            LinearLayout llWarning = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (llWarning != null) {
                                                id = R.id.til_budget;
                                                TextInputLayout tilBudget = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (tilBudget != null) {
                                                    id = R.id.tv_add_extra_duration;
                                                    TextView tvAddExtraDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvAddExtraDuration != null) {
                                                        id = R.id.tv_api_error;
                                                        TextView tvApiError = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvApiError != null) {
                                                            id = R.id.tv_disclaimer;
                                                            AppCompatTextView tvDisclaimer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvDisclaimer != null) {
                                                                id = R.id.tv_error_duration;
                                                                TextView tvErrorDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvErrorDuration != null) {
                                                                    id = R.id.tv_invalid_budget;
                                                                    AppCompatTextView tvInvalidBudget = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvInvalidBudget != null) {
                                                                        id = R.id.tv_subtitle;
                                                                        TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvSubtitle != null) {
                                                                            id = R.id.tv_title;
                                                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvTitle != null) {
                                                                                id = R.id.tv_valid_budget;
                                                                                AppCompatTextView tvValidBudget = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvValidBudget != null) {
                                                                                    // All nineteen children were found; rootView itself
                                                                                    // is cast to ConstraintLayout, so the layout's top
                                                                                    // element must be one.
                                                                                    return new AddExtraBudgetBinding((ConstraintLayout) rootView, btnConfirmPayment, cvDuration, decrease, etAddExtraBudget, increase, ivClose, layoutDuration, layoutWalletBalance, ll, llWarning, tilBudget, tvAddExtraDuration, tvApiError, tvDisclaimer, tvErrorDuration, tvInvalidBudget, tvSubtitle, tvTitle, tvValidBudget);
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
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName turns the numeric id into a
        // package:id/entry name, so the message names the view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
