/*
 * Runs the OTP step of account deletion on top of BaseOtpFragment: it binds the layout by hand,
 * hands the base class its views and a CartViewModel, and wires the back, delete and resend
 * buttons to DeleteAccountClickListener. proceedWithOtp stores the entered code in the view model
 * and enables the delete button. Confirming in the sheet runs the delete request, whose result
 * lands in deleteAccountState, which loadData observes. binding must be set by onCreateView before
 * setupListeners, setupViews or the view getters run, since they all dereference it with
 * checkNotNull or !!.
 */
package app.deleteaccount.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseViewModel
import app.onboarding.goals.DispatchCallback
import cart.CartViewModel
import com.google.android.material.button.MaterialButton
import databinding.DeleteAccountOtpFragmentBinding
import databinding.ToolbarBinding
import `in`.aabhasjindal.otptextview.OtpTextView
import `in`.converted.flyerz.R
import kotlin.LazyThreadSafetyMode
import app.dispatch.BaseOtpFragment
import app.dispatch.OtpViewModel
import ad.onboarding.SharedViewModelProvider
import ui.observe
import ui.visible

/**
 * A Fragment that represents the delete account OTP verification screen.
 *
 * Responsibilities:
 * - Handle OTP verification during account deletion
 * - Manage interaction with [CartViewModel] for:
 *   • OTP verification and delete account
 */
class DeleteAccountOtpFragment : BaseOtpFragment() {

    /**
     * Set only in onCreateView; checkNotNull(binding) throws IllegalStateException and binding!!
     * throws NullPointerException if it is read before that.
     */
    var binding: DeleteAccountOtpFragmentBinding? = null

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first access must not race across
     * threads; the value is created once and reused on every later read.
     */
    val viewModelLazy =

            lazy(LazyThreadSafetyMode.NONE, SharedViewModelProvider(this, 15))

    /**
     * Casts on each read, so the provider must yield a CartViewModel or this throws
     * ClassCastException.
     */
    val otpViewModel: CartViewModel
        get() = viewModelLazy.value as CartViewModel

    override fun getViewModel(): BaseViewModel = otpViewModel

    /**
     * Returns the same instance as getViewModel, so the base class's OTP logic and this fragment's
     * delete flow share one view model's state.
     */
    override fun getBaseOtpViewModel(): OtpViewModel {
        return otpViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.delete_account_otp_fragment, container, false)
        // id tracks the view about to be looked up; if any lookup returns null, the throw at the
        // end reports that view's resource name, e.g. a missing tv_timer reports tv_timer.
        var id = R.id.btn_delete_account
        val btnDeleteAccount = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_delete_account)
        if (btnDeleteAccount != null) {
            id = R.id.btn_resend
            val btnResend = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_resend)
            if (btnResend != null) {
                id = R.id.layout_action
                val layoutAction = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_action)
                if (layoutAction != null) {
                    id = R.id.otp_view
                    val otpView = ViewBindings.findChildViewById<OtpTextView>(view, R.id.otp_view)
                    if (otpView != null) {
                        id = com.appsflyer.R.id.scrollView
                        val scrollView =
                            ViewBindings.findChildViewById<ScrollView>(view, com.appsflyer.R.id.scrollView)
                        if (scrollView != null) {
                            id = R.id.toolbar
                            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                            if (toolbarView != null) {
                                val toolbar = ToolbarBinding.bind(toolbarView)
                                id = R.id.tv_otp_error
                                val tvOtpError = ViewBindings.findChildViewById<TextView>(view, R.id.tv_otp_error)
                                if (tvOtpError != null) {
                                    id = R.id.tv_subtitle
                                    val tvSubtitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_subtitle)
                                    if (tvSubtitle != null) {
                                        id = R.id.tv_timer
                                        val tvTimer = ViewBindings.findChildViewById<TextView>(view, R.id.tv_timer)
                                        if (tvTimer != null) {
                                            id = R.id.tv_title
                                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                            if (tvTitle != null) {
                                                // The root must be a ConstraintLayout for this cast
                                                // to succeed.
                                                val newBinding = DeleteAccountOtpFragmentBinding(
                                                    view as ConstraintLayout, btnDeleteAccount, btnResend,
                                                    layoutAction, otpView, scrollView, toolbar, tvOtpError,
                                                    tvSubtitle, tvTimer, tvTitle
                                                )
                                                binding = newBinding
                                                return newBinding.root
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Codes match DeleteAccountClickListener: 0 navigates back, 1 opens the confirmation sheet and
     * 2 falls to its else branch, which requests a new OTP.
     */
    override fun setupListeners() {
        super.setupListeners()
        checkNotNull(binding).toolbar.backButton.setOnClickListener(
            DeleteAccountClickListener(
                this, 0
            )
        )
        checkNotNull(binding).btnDeleteAccount.setOnClickListener(DeleteAccountClickListener(this, 1))
        checkNotNull(binding).btnResend.setOnClickListener(DeleteAccountClickListener(this, 2))
    }

    /**
     * For language ids other than "ar" that do not contain "sa" in any letter case, the country
     * code leads: countryCode "+1" and phoneNumber "5550100" give "(+1) 5550100"; otherwise the
     * number leads and gives "5550100 (+1)".
     */
    override fun setupViews() {
        super.setupViews()
        if (otpViewModel.getPreferences().currentLanguageId != "ar" && !otpViewModel.getPreferences()
                .currentLanguageId.contains("sa", true)
        )
            checkNotNull(binding).tvSubtitle.text =
                getString(
                    R.string.please_check_your_sms_messages,
                    "(" + otpViewModel.countryCode + ") " + otpViewModel.phoneNumber
                )
        else
            checkNotNull(
                binding
            ).tvSubtitle.text =
                getString(
                    R.string.please_check_your_sms_messages,
                    otpViewModel.phoneNumber + " (" + otpViewModel.countryCode + ")"
                )
    }

    /**
     * Copies the inherited otp into the view model's otpInput, hides the countdown text and
     * enables the delete button, tinting it with color_EC1354.
     */
    override fun proceedWithOtp() {
        otpViewModel.otpInput.otp = otp
        checkNotNull(binding).tvTimer.visibility = View.GONE
        val btnDeleteAccount = checkNotNull(binding).btnDeleteAccount
        val context = requireContext()
        btnDeleteAccount.isEnabled = true
        btnDeleteAccount.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_EC1354))
    }

    /**
     * Does nothing when hasChanged is false; otherwise shows tvOtpError and calls the base
     * resetOtpState.
     */
    override fun onOtpInputChanged(hasChanged: Boolean) {
        if (hasChanged) {
            checkNotNull(binding).tvOtpError.visible()
            resetOtpState()
        }
    }

    override fun loadData() {
        super.loadData()
        // ConfirmDeleteClickListener fills deleteAccountState via launchRequest, and each emitted
        // value is handed to a DispatchCallback built for this fragment.
        observe(otpViewModel.deleteAccountState) { DispatchCallback(this, 26).invoke(it) }
    }

    override fun getTitleView(): TextView = binding!!.tvOtpError
    override fun getOtpView(): OtpTextView = binding!!.otpView
    /**
     * orEmpty turns a null country code or phone number into an empty string, so the base class
     * never receives null from these getters.
     */
    override fun getCountryCode(): String = otpViewModel.countryCode.orEmpty()
    override fun getPhoneNumber(): String = otpViewModel.phoneNumber.orEmpty()
    override fun getResendButton(): AppCompatButton = binding!!.btnResend
    override fun getCountdownText(): TextView = binding!!.tvTimer

    companion object {
        const val requestCode = 0
    }


}
