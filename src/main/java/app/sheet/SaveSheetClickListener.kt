package app.sheet

import android.view.View

/**
 * Click handler for [SaveSheetFragment]:
 * - 0: invokes [SaveSheetFragment.onConfirm] with false, then dismisses
 * - 1: invokes [SaveSheetFragment.onConfirm] with true, then dismisses
 * - otherwise: dismisses only
 */
class SaveSheetClickListener(
    private val owner: SaveSheetFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Action values match SaveSheetFragment.setupViews: 0 is exit-save, 1 is
        // exit-without-save, and any other value closes without the callback.
        when (action) {
            0 -> {
                // The callback runs before dismiss, so it sees the sheet still attached.
                owner.onConfirm?.invoke(false)
                owner.dismiss()
            }

            1 -> {
                owner.onConfirm?.invoke(true)
                owner.dismiss()
            }

            else -> {
                owner.dismiss()
            }
        }
    }
}
