/*
 * Passes RangeSeekBar changes to the screen that owns the bar. Only mode 1 does anything.
 */
package app.budget

import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.budget.SnapchatBudgetActivity
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar

/** The duration seek bar's listener; mode 1 is SnapchatBudgetActivity's, which follows each new day count. */
class RangeChangeListener(private val activity: Any, private val mode: Int) : OnRangeChangedListener {
    override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
        when (mode) {
            // The left value is truncated to whole days, so 6.8 becomes 6. isFromUser is not
            // checked, so changes made in code also update the duration.
            1 -> (activity as SnapchatBudgetActivity).updateDuration(leftValue.toInt())
        }
    }

    /**
     * Touch start and stop need no work here, since every change already arrives in
     * onRangeChanged.
     */
    override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
    }

    override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
    }
}
