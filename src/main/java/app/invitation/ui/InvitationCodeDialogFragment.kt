/*
 * Shows a non-cancelable dialog with the current user's invitation promo code, a share action and
 * a field for entering a code. onCreateView binds the layout by hand and stores the result both in
 * its own binding field, read by InviteClickListener, and in the inherited viewBinding. setupViews
 * fills in the code and attaches listeners; the use button sends the entered code through
 * UserViewModel.apply into promoState, and observeData routes each promoState value to a
 * UiCallback built for this dialog. binding lives from onCreateView to onDestroyView.
 */
package app.invitation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingDialogFragment
import app.ui.base.BaseViewModel
import app.tallano.ClickDispatcher
import databinding.DialogInvitationCodeBinding
import `in`.converted.flyerz.R
import app.intro.country.ViewModelInitializer
import kotlin.LazyThreadSafetyMode
import app.teams.DependencyLookup
import app.events.UserViewModel
import ui.observe
import app.auth.UiCallback

class InvitationCodeDialogFragment : BaseBindingDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; setupViews and InviteClickListener
     * read it with checkNotNull or !!, which throw outside that window.
     */
    var binding: DialogInvitationCodeBinding? = null
    /**
     * Created on first access without synchronization; every reader in this file casts its value
     * to UserViewModel, so the initializer must produce one or the cast throws ClassCastException.
     */
    val viewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, 2))
    val userLazy =
        lazy(LazyThreadSafetyMode.NONE, DependencyLookup(this, 7))

    /**
     * The base class receives the same UserViewModel instance that setupViews, observeData and
     * InviteClickListener use.
     */
    override fun getViewModel() : BaseViewModel = viewModelLazy.value as UserViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, so the returned view is attached by the fragment
        // framework rather than here.
        val view = inflater.inflate(R.layout.dialog_invitation_code, container, false)
        // id always names the view currently being looked up, so the exception at the end reports
        // the first missing one; for example, a layout lacking iv_share fails with iv_share even
        // though btn_use and the views before it were found.
        var id = R.id.btn_use
        val btnUse = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_use)
        if (btnUse != null) {
            id = R.id.cl_container
            val clContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_container)
            if (clContainer != null) {
                id = R.id.cl_header
                val clHeader = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_header)
                if (clHeader != null) {
                    id = R.id.et_invitation_code
                    val etInvitationCode =
                        ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.et_invitation_code)
                    if (etInvitationCode != null) {
                        id = R.id.fl_error_success
                        val flErrorSuccess = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_error_success)
                        if (flErrorSuccess != null) {
                            id = R.id.iv_close
                            val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
                            if (ivClose != null) {
                                id = R.id.iv_coins
                                val ivCoins = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_coins)
                                if (ivCoins != null) {
                                    id = R.id.iv_share
                                    val ivShare = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_share)
                                    if (ivShare != null) {
                                        id = R.id.ll_promo_code
                                        val llPromoCode =
                                            ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_promo_code)
                                        if (llPromoCode != null) {
                                            id = R.id.tv_code
                                            val tvCode = ViewBindings.findChildViewById<TextView>(view, R.id.tv_code)
                                            if (tvCode != null) {
                                                id = R.id.tv_code_error
                                                val tvCodeError =
                                                    ViewBindings.findChildViewById<TextView>(view, R.id.tv_code_error)
                                                if (tvCodeError != null) {
                                                    id = R.id.tv_code_success
                                                    val tvCodeSuccess =
                                                        ViewBindings.findChildViewById<TextView>(view, R.id.tv_code_success)
                                                    if (tvCodeSuccess != null) {
                                                        id = R.id.tv_subtitle
                                                        // tv_subtitle is required to exist but is not passed
                                                        // into the binding, so its absence still aborts
                                                        // creation.
                                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_subtitle) != null) {
                                                            id = R.id.tv_title
                                                            val tvTitle =
                                                                ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                                            if (tvTitle != null) {
                                                                id = R.id.tv_title2
                                                                val tvTitle2 =
                                                                    ViewBindings.findChildViewById<TextView>(view, R.id.tv_title2)
                                                                if (tvTitle2 != null) {
                                                                    id = R.id.tv_win_free_credit
                                                                    val tvWinFreeCredit =
                                                                        ViewBindings.findChildViewById<TextView>(
                                                                            view,
                                                                            R.id.tv_win_free_credit
                                                                        )
                                                                    if (tvWinFreeCredit != null) {
                                                                        id = R.id.tv_win_with_us
                                                                        val tvWinWithUs =
                                                                            ViewBindings.findChildViewById<TextView>(
                                                                                view,
                                                                                R.id.tv_win_with_us
                                                                            )
                                                                        if (tvWinWithUs != null) {
                                                                            // The layout root must be a FrameLayout or this cast
                                                                            // throws ClassCastException.
                                                                            val root = view as FrameLayout
                                                                            val newBinding = DialogInvitationCodeBinding(
                                                                                root, btnUse, clContainer, clHeader,
                                                                                etInvitationCode, flErrorSuccess,
                                                                                ivClose, ivCoins, ivShare, llPromoCode,
                                                                                tvCode, tvCodeError, tvCodeSuccess,
                                                                                tvTitle, tvTitle2, tvWinFreeCredit,
                                                                                tvWinWithUs
                                                                            )
                                                                            binding = newBinding
                                                                            // Both fields hold the same binding: binding is read
                                                                            // by this class and InviteClickListener, viewBinding
                                                                            // is the inherited field.
                                                                            viewBinding = newBinding
                                                                            return root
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
        // Reached only when some required view is missing; getResourceName turns the last id tried
        // into a readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view hierarchy be released while the fragment
        // instance itself lives on.
        binding = null
    }

    override fun setupViews() {
        // With cancelable false, back presses and outside touches do not dismiss the dialog,
        // leaving ivClose (action 1) as the way to close it from this code; if dialog is null the
        // call is skipped.
        dialog?.setCancelable(false)
        // getCurrentUser may return null, and so may its user; either way user is null here.
        val user = (viewModelLazy.value as UserViewModel).repository.getCurrentUser()?.user
        // A null user or promo code sets null text, which the TextView shows as empty.
        checkNotNull(binding).tvCode.text = user?.invitationPromoCode
        // The share click receives the user object as it is at this moment, which may be null.
        checkNotNull(binding).ivShare.setOnClickListener(ClickDispatcher(6, user, this))
        // Action 0 validates and applies the typed code; action 1 dismisses the dialog.
        checkNotNull(binding).btnUse.setOnClickListener(InviteClickListener(this, 0))
        checkNotNull(binding).ivClose.setOnClickListener(InviteClickListener(this, 1))
    }

    override fun observeData() {
        // Each promoState value, which the apply request launched by InviteClickListener
        // publishes, is handed to a UiCallback built for this dialog.
        observe((viewModelLazy.value as UserViewModel).promoState, UiCallback(this, 4))
    }


}
