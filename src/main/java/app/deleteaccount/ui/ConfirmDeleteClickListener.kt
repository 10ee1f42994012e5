/*
 * Handles the two buttons of the delete-account confirmation sheet: action 0 starts the delete
 * request through the fragment's view model, which publishes into deleteAccountState, and any
 * other action finishes the host activity; both paths then dismiss the sheet.
 */
package app.deleteaccount.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import cart.DeleteAccountContinuation

class ConfirmDeleteClickListener(
    val fragment: DeleteAccountOtpFragment,
    val bottomSheet: BottomSheetDialog,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0: confirm deletion, else: cancel and leave the screen
        when (action) {
            0 -> {
                val viewModel = fragment.otpViewModel
                viewModel.launchRequest(DeleteAccountContinuation(viewModel, null), viewModel.deleteAccountState)
                bottomSheet.dismiss()
            }
            else -> {
                fragment.requireActivity().finish()
                bottomSheet.dismiss()
            }
        }
    }
}
