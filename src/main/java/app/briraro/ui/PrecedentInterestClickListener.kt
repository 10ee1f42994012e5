/*
 * Handles the dialog's buttons: kind 0 only dismisses, and any other kind passes the ad id and the
 * adapter's items to onSelected, then dismisses.
 */
package app.briraro.ui

import android.view.View

class PrecedentInterestClickListener(
    private val dialog: BriraRoDialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                BriraRoDialog.companion
                dialog.dismiss()
            }
            else -> {
                BriraRoDialog.companion
                // Runs before dismiss, while the dialog's fields are still set.
                dialog.onSelected?.invoke(
                    dialog.precedentInterest?.ad?.id,
                    dialog.adapter?.items ?: ArrayList(),
                )
                dialog.dismiss()
            }
        }
    }
}
