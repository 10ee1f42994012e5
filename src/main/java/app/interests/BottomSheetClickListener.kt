/*
 * Dispatches taps on the interests selection sheet by index, driving the sheet's view model,
 * keyboard and bottom-sheet state; only the final branch passes the current selection back through
 * the sheet's callback.
 */
package app.interests

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetClickListener(
    private val sheet: SelectInterestsDialog,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Index 0 closes the sheet, 1 retries and 2 runs the search again. Any other
        // index reports the selection and then closes.
        when (index) {
            0 -> {
                sheet.dismiss()
            }
            1 -> {
                sheet.interestsViewModel.search()
            }
            2 -> {
                val binding = sheet.binding
                val searchButton: TextView = binding.btnSearch
                // The keyboard is hidden through the search button's view before the new search
                // starts.
                sheet.hideKeyboard(searchButton)
                sheet.interestsViewModel.search()
                val dialog: Dialog? = sheet.getDialog()
                // getDialog may be null or a plain Dialog; in either case behavior stays null and
                // the sheet keeps its current state.
                val bottomSheetDialog = if (dialog is BottomSheetDialog) dialog else null
                var behavior: BottomSheetBehavior<*>? = null
                if (bottomSheetDialog != null) {
                    behavior = bottomSheetDialog.getBehavior()
                }
                // 3 is BottomSheetBehavior.STATE_EXPANDED
                if (behavior != null) {
                    behavior.setState(3)
                }
            }
            else -> {
                val callback = sheet.onSelectionChanged
                // With no onSelectionChanged callback set, the selection is dropped but the sheet
                // is still dismissed.
                if (callback != null) {
                    callback.invoke(sheet.interestsViewModel.selected)
                }
                sheet.dismiss()
            }
        }
    }
}
