/*
 * Handles radio-group changes on two screens, with kind choosing which. Kind 0 switches the budget
 * screen between daily and total input. Any other kind records the chosen device platform on the
 * select-devices screen's ad entity.
 */
package app.budget

import android.widget.RadioGroup
import app.ui.base.BaseActivity
import co.melnoDex.app.ui.createAd.facebook.ai.show.budget.BudgetActivity
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.selectDevices.SelectDevicesActivity
import `in`.converted.flyerz.R

class RadioCheckListener(
    private val target: BaseActivity, private val kind: Int
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if target is another activity type, so kind
                // must match the screen.
                val activity = target as BudgetActivity
                when (checkedId) {
                    R.id.rb_daily_budget -> {
                        activity.showDailyBudgetInput()
                        activity.updateDurationState(activity.isDurationUnset)
                    }

                    R.id.rb_total_budget -> {
                        activity.showTotalBudgetInput()
                        // Total budgets always get duration state false, while the daily branch
                        // reapplies the stored isDurationUnset flag.
                        activity.updateDurationState(false)
                    }
                }
            }

            else -> {
                val activity = target as SelectDevicesActivity
                // Position of the checked button among the group's direct children
                val index = (0 until group.childCount).firstOrNull {
                    group.getChildAt(it).id == checkedId
                } ?: -1

                // Index 0 maps to android and 1 to ios; any other position, including -1 when no
                // child has checkedId, maps to both.
                val selectedDevice = when (index) {
                    0 -> "android"
                    1 -> "ios"
                    else -> "both"
                }

                activity.viewModel.adEntity?.apply {
                    this.selectedDevices = selectedDevice
                }
            }
        }
    }
}
