/*
 * Holds the views of the account-deletion code screen as public final fields. The constructor sets
 * each field once from views the caller has already found, so this class does no lookup or check
 * of its own. getRoot returns the ConstraintLayout passed as rootView. The toolbar arrives as a
 * nested ToolbarBinding rather than as a view.
 */
package databinding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Binding for delete_account_otp_fragment, the code step of account deletion; DeleteAccountOtpFragment looks the
 * views up itself.
 */
public final class DeleteAccountOtpFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnDeleteAccount;
    public final AppCompatButton btnResend;
    public final ConstraintLayout layoutAction;
    public final OtpTextView otpView;
    public final ScrollView scrollView;
    /**
     * A nested binding, so the back button and title are reached through its fields or accessors,
     * not as views of this class.
     */
    public final ToolbarBinding toolbar;
    public final TextView tvOtpError;
    public final TextView tvSubtitle;
    public final TextView tvTimer;
    public final TextView tvTitle;

    /**
     * Each argument is stored exactly as given, in parameter order, with no type or null check
     * here.
     */
    public DeleteAccountOtpFragmentBinding(ConstraintLayout rootView, MaterialButton btnDeleteAccount,
            AppCompatButton btnResend, ConstraintLayout layoutAction, OtpTextView otpView, ScrollView scrollView,
            ToolbarBinding toolbar, TextView tvOtpError, TextView tvSubtitle, TextView tvTimer, TextView tvTitle) {
        this.rootView = rootView;
        this.btnDeleteAccount = btnDeleteAccount;
        this.btnResend = btnResend;
        this.layoutAction = layoutAction;
        this.otpView = otpView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tvOtpError = tvOtpError;
        this.tvSubtitle = tvSubtitle;
        this.tvTimer = tvTimer;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
