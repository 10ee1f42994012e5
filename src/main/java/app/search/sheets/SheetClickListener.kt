package app.search.sheets

import android.view.View

// Action 0 closes the sheet, any other action hands the listed targets back before closing.
class SheetClickListener(private val owner: TargetListSheet, private val action: Int): View.OnClickListener {
    /**
     * Hands back the adapter's own list rather than a copy.
     */
    override fun onClick(v: View?) {
        when(action) {
            0 -> owner.dismiss()
            else -> {
                owner.onSelected?.invoke(owner.adapter.targets)
                owner.dismiss()
            }
        }
    }
}
