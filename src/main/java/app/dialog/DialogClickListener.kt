/*
 * Click handler whose index picks the action: DEFAULT_INDEX only dismisses owner, and any other
 * index dismisses and then invokes owner.onConfirm if it is set.
 */
package app.dialog

import android.view.View

class DialogClickListener(val owner: DataChangedWarningSheet, val index: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            DataChangedWarningSheet.DEFAULT_INDEX -> owner.dismiss()
            else -> {
                owner.dismiss()
                owner.onConfirm?.invoke()
            }
        }
    }
}
