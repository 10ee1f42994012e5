/*
 * Handles taps on a TargetTreeAdapter row, and the order of the constructor arguments picks the
 * action. Target first toggles the target's selection and redraws the adapter. Adapter first
 * passes the target to the adapter's onTargetClick.
 */
package app.adapters2

import android.view.View
import co.melnoDex.app.data.remote.Targets

class TargetClickListener : View.OnClickListener {
    private val action: Int
    private val adapter: TargetTreeAdapter
    private val target: Targets

    constructor(target: Targets, adapter: TargetTreeAdapter) {
        this.action = 0
        this.adapter = adapter
        this.target = target
    }

    constructor(adapter: TargetTreeAdapter, target: Targets) {
        this.action = 1
        this.adapter = adapter
        this.target = target
    }

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                target.isSelected = !target.isSelected
                adapter.notifyDataSetChanged()
            }
            1 -> {
                adapter.onTargetClick(target)
            }
        }
    }
}
