/*
 * Turns an integer action into a click on AdDetailsDialog: every action dismisses it, then 2, 3
 * and 4 call the edit-budget, show-ad and end-ad callbacks, and any value other than 0 to 4 calls
 * onGarteTiaClick.
 */
package app.ui.dialog

import android.view.View

class DialogButtonClickListener(private val dialog: AdDetailsDialog, private val action: Int) : View.OnClickListener {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun onClick(view: View) {
        when (action) {
            DEFAULT_VALUE -> dialog.dismiss()
            1 -> dialog.dismiss()
            2 -> {
                dialog.dismiss()
                dialog.onEditBudgetClick?.invoke()
            }
            3 -> {
                dialog.dismiss()
                dialog.onShowAdClick?.invoke()
            }
            4 -> {
                dialog.dismiss()
                dialog.onEndAdClick?.invoke()
            }
            else -> {
                dialog.dismiss()
                dialog.onGarteTiaClick?.invoke()
            }
        }
    }
}
