/*
 * Handles SuccessDialog clicks: action 0 only dismisses, while any other action dismisses and then
 * calls onConfirm if it is set.
 */
package app.ui.dialog

import android.view.View

class SuccessButtonClickListener(private val dialog: SuccessDialog, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            DEFAULT_VALUE -> dialog.dismiss()
            else -> {
                dialog.dismiss()
                dialog.onConfirm?.invoke()
            }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
