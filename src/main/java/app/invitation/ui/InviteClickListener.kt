/*
 * Handles the invitation dialog's two clicks: action 0 validates the typed code and, if it is not
 * blank, launches UserViewModel.apply with the result published to promoState; any other action
 * dismisses the dialog.
 */
package app.invitation.ui

import android.view.View
import `in`.converted.flyerz.R
import app.events.apply
import app.events.UserViewModel

class InviteClickListener(
    val fragment: InvitationCodeDialogFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0: apply the entered code, else: close the dialog
        when (action) {
            0 -> {
                fragment.binding!!.tvCodeError.visibility = View.GONE
                // Null or whitespace-only text, such as "   ", ends up blank and shows the
                // please_enter_invitation_code error instead of sending a request.
                val promoCode = fragment.binding!!.etInvitationCode.text?.trim()?.toString()
                if (!promoCode.isNullOrBlank()) {
                    val viewModel = fragment.viewModelLazy.value as UserViewModel
                    viewModel.launchRequest(
                        { viewModel.apply(promoCode) },
                        viewModel.promoState
                    )
                } else {
                    fragment.binding!!.tvCodeError.visibility = View.VISIBLE
                    fragment.binding!!.tvCodeError.text =
                        fragment.getString(R.string.please_enter_invitation_code)
                }
            }
            else -> fragment.dismiss()
        }
    }
}
