/*
 * Handles clicks on the interests sheet, chosen by actionId. Id 1 refreshes the paged list, and id
 * 2 hides the keyboard, refreshes and expands the sheet. Id 0 dismisses the sheet, and any other
 * id passes the view model's targets to the callback, then dismisses.
 */
package app.interests2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class InterestsClickListener(private val sheet: InterestsDialogFragment, private val actionId: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            1 -> {
                sheet.adapterFactory.refresh()
            }
            2 -> {
                sheet.binding!!.let { sheet.hideKeyboard(it.btnSearch) }
                sheet.adapterFactory.refresh()
                sheet.dialog?.let { dialog ->
                    (dialog as? BottomSheetDialog)?.getBehavior()?.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            0 -> {
                sheet.dismiss()
            }
            else -> {
                sheet.callback?.invoke(sheet.targetsViewModel.targets)
                sheet.dismiss()
            }
        }
    }
}
