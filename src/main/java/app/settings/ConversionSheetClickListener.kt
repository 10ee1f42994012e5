/*
 * Handles three clicks of WaitingListConversionSheet by kind. Kind 0 submits the form through the
 * sheet's SettingsViewModel, kind 1 builds and shows a yes/no bottom-sheet dialog for the pixel
 * question, and any other kind dismisses the sheet. The dialog's choices go to
 * PixelChoiceClickListener, which writes back into the same sheet's pixelAnswer and fields.
 */
package app.settings

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.budget2.BottomSheetDismissListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import `in`.converted.flyerz.R

class ConversionSheetClickListener(
    val sheet: WaitingListConversionSheet,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // pixelAnswer is passed as it stands, so it is null if no choice was made; the text of
            // searchInput is sent as the website and titleView as the budget, and submitState is
            // the state that the sheet's observeData watches.
            0 -> {
                val viewModel = sheet.viewModel
                val pixelAnswer = sheet.pixelAnswer
                val website = (sheet.binding!!.searchInput as EditText).text?.toString()
                val budget = (sheet.binding!!.titleView as EditText).text?.toString()
                viewModel.load(
                    { viewModel.submitConversion(pixelAnswer, website, budget) },
                    viewModel.submitState
                )
            }

            1 -> {
                // A new layout and dialog are built on every click; the layout is inflated with no
                // parent because the dialog takes it through setContentView.
                val pixelSheetView = LayoutInflater.from(sheet.requireContext())
                    .inflate(R.layout.sheet_waiting_list_pixel, null, false)
                // Tracks the id being looked up so a missing view can be reported by name.
                var id = R.id.iv_close
                val cancel = ViewBindings.findChildViewById(pixelSheetView, R.id.iv_close) as ImageView?
                if (cancel != null) {
                    id = R.id.tv_no
                    val negative = ViewBindings.findChildViewById(pixelSheetView, R.id.tv_no) as TextView?
                    if (negative != null) {
                        id = R.id.tv_title
                        // tv_title is only checked for presence and is not kept.
                        if ((ViewBindings.findChildViewById(pixelSheetView, R.id.tv_title) as TextView?) != null) {
                            id = R.id.tv_yes
                            val positive = ViewBindings.findChildViewById(pixelSheetView, R.id.tv_yes) as TextView?
                            if (positive != null) {
                                val layout = pixelSheetView as ConstraintLayout
                                val dialog = BottomSheetDialog(sheet.requireContext(), R.style.DialogStyle)
                                dialog.setContentView(layout)
                                // Kind 0 goes on the yes view and kind 1 on the no view; each
                                // records its answer and then dismisses this dialog.
                                positive.setOnClickListener(
                                    PixelChoiceClickListener(
                                        sheet,
                                        dialog,
                                        0
                                    )
                                )
                                negative.setOnClickListener(
                                    PixelChoiceClickListener(
                                        sheet, dialog,
                                        1
                                    )
                                )
                                cancel.setOnClickListener(BottomSheetDismissListener(dialog, 20))
                                dialog.show()
                                // Returning here skips the missing-view error below, which is
                                // reached only when one of the four lookups fails.
                                return
                            }
                        }
                    }
                }
                val resourceName = pixelSheetView.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            else -> sheet.dismiss()
        }
    }
}
