/*
 * Click handler for ConfirmDialogFragment views: ids 0 and 1 only dismiss, and any other id runs
 * onConfirm first, then dismisses.
 */
package app.phone

import android.view.View

class ButtonClickListener(
    val dialog: ConfirmDialogFragment,
    val buttonId: Int,
) : View.OnClickListener {

    override fun onClick(view: View) = when(buttonId) {
        ConfirmDialogFragment.DEFAULT_BUTTON -> dialog.dismiss()
        1 -> dialog.dismiss()
        else -> {
            dialog.onConfirm?.invoke()
            dialog.dismiss()
        }
    }
}
