package app.sheet

import android.view.View

/**
 * Click handler for [NoBudgetSheetFragment]:
 * - 0: invokes [NoBudgetSheetFragment.onRechargeClick], then dismisses
 * - otherwise: dismisses only
 */
class SheetButtonListener(
    private val owner: NoBudgetSheetFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The callback runs before dismiss. With no callback set, the sheet still closes.
                owner.onRechargeClick?.invoke()
                owner.dismiss()
            }

            else -> {
                owner.dismiss()
            }
        }
    }
}
