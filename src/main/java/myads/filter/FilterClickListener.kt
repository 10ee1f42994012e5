/*
 * Handles the filter sheet's button clicks, with behaviour chosen by the action code fixed at
 * construction. Code 0 passes the selected status, the selected objective and the sheet's draft
 * flag to its apply callback, then dismisses. Code 1 clears every selection in both lists and the
 * draft flag, and the sheet stays open. Any other code only dismisses.
 */
package myads.filter

import android.view.View
import co.melnoDex.app.data.remote.Objectives
import co.melnoDex.app.data.remote.Statues

class FilterClickListener(private val sheet: MyAdsFilterSheet, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // find takes the first selected item, so the callback gets null when nothing is
                // selected or the adapter is absent.
                val status = (sheet.statusesAdapter?.items as List<Statues>?)?.find { it.isSelected }?.status
                val objective = (sheet.objectivesAdapter?.data as List<Objectives>?)?.find { it.isSelected }?.id
                sheet.onApplyCallback?.invoke(status, objective, sheet.draftSelected)
                sheet.dismiss()
            }

            1 -> {
                (sheet.objectivesAdapter?.data as List<Objectives>?)?.forEach {
                    it.isSelected = false
                }
                sheet.objectivesAdapter?.notifyDataSetChanged()

                (sheet.statusesAdapter?.items as List<Statues>?)?.forEach { status ->
                    status.isSelected = false
                }
                sheet.statusesAdapter?.notifyDataSetChanged()

                (sheet.statusesAdapter?.items as List<Statues>?)?.forEach { status ->
                    status.isSelected = false
                }
                sheet.statusesAdapter?.notifyDataSetChanged()
                sheet.draftSelected = false
            }

            else -> sheet.dismiss()
        }
    }
}
