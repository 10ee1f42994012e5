/*
 * Dismisses the given RejectionReasonDialog on click; both branches do the same, so the action
 * value never changes the outcome.
 */
package app.ui.dialog

import android.view.View

class DismissClickListener(private val dialog: RejectionReasonDialog, private val action: Int) : View.OnClickListener {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun onClick(view: View) {
        when (action) {
            DEFAULT_VALUE -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
