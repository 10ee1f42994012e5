/*
 * Keeps the views of the invitation code dialog as public final fields, filled by a single
 * constructor call with no view lookup in this class. Callers reach the code input, the use
 * button, the close and share icons and the separate error and success texts directly. getRoot
 * hands back the FrameLayout root as a plain View.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_invitation_code (the invitation code dialog), built by the dialog's onCreateView.
 */
public final class DialogInvitationCodeBinding implements ViewBinding {
    /**
     * Typed as FrameLayout here while getRoot widens it to View, so code that needs FrameLayout
     * methods reads this field instead.
     */
    public final FrameLayout rootView;
    public final AppCompatButton btnUse;
    public final ConstraintLayout clContainer;
    public final ConstraintLayout clHeader;
    public final AppCompatEditText etInvitationCode;
    public final FrameLayout flErrorSuccess;
    public final ImageView ivClose;
    public final ImageView ivCoins;
    public final ImageView ivShare;
    public final LinearLayout llPromoCode;
    public final TextView tvCode;
    public final TextView tvCodeError;
    public final TextView tvCodeSuccess;
    public final TextView tvTitle;
    public final TextView tvTitle2;
    public final TextView tvWinFreeCredit;
    public final TextView tvWinWithUs;

    /**
     * Arguments are positional and many share a type. Passing tvCodeError and tvCodeSuccess in
     * swapped order still compiles but leaves each field pointing at the other view, because every
     * argument is stored unchanged.
     */
    public DialogInvitationCodeBinding(FrameLayout rootView, AppCompatButton btnUse, ConstraintLayout clContainer,
            ConstraintLayout clHeader, AppCompatEditText etInvitationCode, FrameLayout flErrorSuccess,
            ImageView ivClose, ImageView ivCoins, ImageView ivShare, LinearLayout llPromoCode, TextView tvCode,
            TextView tvCodeError, TextView tvCodeSuccess, TextView tvTitle, TextView tvTitle2,
            TextView tvWinFreeCredit, TextView tvWinWithUs) {
        this.rootView = rootView;
        this.btnUse = btnUse;
        this.clContainer = clContainer;
        this.clHeader = clHeader;
        this.etInvitationCode = etInvitationCode;
        this.flErrorSuccess = flErrorSuccess;
        this.ivClose = ivClose;
        this.ivCoins = ivCoins;
        this.ivShare = ivShare;
        this.llPromoCode = llPromoCode;
        this.tvCode = tvCode;
        this.tvCodeError = tvCodeError;
        this.tvCodeSuccess = tvCodeSuccess;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.tvWinFreeCredit = tvWinFreeCredit;
        this.tvWinWithUs = tvWinWithUs;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
