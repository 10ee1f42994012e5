/*
 * Routes clicks on the delete-account OTP screen by an action code fixed at construction: 0
 * triggers back navigation, 1 builds and shows a bottom sheet asking the user to confirm deletion,
 * and any other value asks the fragment to request an OTP. The sheet's confirm and cancel buttons
 * get ConfirmDeleteClickListener instances with actions 0 and 1, so the delete request itself only
 * starts from inside the sheet.
 */
package app.deleteaccount.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import app.budget2.BottomSheetDismissListener
import `in`.converted.flyerz.R

class DeleteAccountClickListener(
    val fragment: DeleteAccountOtpFragment,
    val action: Int,
) : View.OnClickListener{

    override fun onClick(view: View) {
        // 0: back, 1: confirm deletion sheet, else: resend OTP
        when (action) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            1 -> {
                val sheetView = LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.delete_account_bottom_sheet, null, false)
                // id is moved to each view just before it is looked up, so when a lookup returns
                // null the exception below names that view; for example, a layout without
                // btn_confirm_deletion fails with that id rather than btn_cancel.
                var id = R.id.btn_cancel
                val btnCancel = ViewBindings.findChildViewById<MaterialButton>(sheetView, R.id.btn_cancel)
                if (btnCancel != null) {
                    id = R.id.btn_confirm_deletion
                    val btnConfirmDeletion =
                        ViewBindings.findChildViewById<MaterialButton>(sheetView, R.id.btn_confirm_deletion)
                    if (btnConfirmDeletion != null) {
                        id = R.id.iv_close
                        val ivClose = ViewBindings.findChildViewById<ImageView>(sheetView, R.id.iv_close)
                        if (ivClose != null) {
                            id = R.id.iv_img
                            if (ViewBindings.findChildViewById<ImageView>(sheetView, R.id.iv_img) != null) {
                                id = R.id.tv_subtitle
                                if (ViewBindings.findChildViewById<TextView>(sheetView, R.id.tv_subtitle) != null) {
                                    id = R.id.tv_title
                                    if (ViewBindings.findChildViewById<TextView>(sheetView, R.id.tv_title) != null) {
                                        // The sheet's root must be a ConstraintLayout, otherwise
                                        // this cast throws ClassCastException.
                                        val layout = sheetView as ConstraintLayout
                                        val bottomSheetDialog =
                                            BottomSheetDialog(fragment.requireContext(), R.style.DialogStyle)
                                        bottomSheetDialog.setContentView(layout)
                                        btnConfirmDeletion.setOnClickListener(
                                            ConfirmDeleteClickListener(fragment, bottomSheetDialog, 0)
                                        )
                                        btnCancel.setOnClickListener(
                                            ConfirmDeleteClickListener(fragment, bottomSheetDialog, 1)
                                        )
                                        // The close icon gets a plain dismiss listener, so it only
                                        // hides the sheet, unlike cancel, which also finishes the
                                        // activity.
                                        ivClose.setOnClickListener(BottomSheetDismissListener(bottomSheetDialog, 6))
                                        bottomSheetDialog.show()
                                        // Returning here skips the throw below, which is reached
                                        // only when one of the required sheet views is absent.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = sheetView.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> fragment.requestOtp()
        }
    }
}
