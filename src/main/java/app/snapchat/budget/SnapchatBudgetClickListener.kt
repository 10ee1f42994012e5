/*
 * Handles the budget screen's buttons. Action 0 closes the screen. Any other action checks the
 * entered budget against a duration-based minimum and a cap, then either saves the budget and
 * duration on the ad and returns RESULT_OK, or shows the error text.
 */
package app.snapchat.budget

import android.app.Activity
import android.view.View
import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.budget.SnapchatBudgetActivity
import ui.minimumBudget

class SnapchatBudgetClickListener(
		val activity : SnapchatBudgetActivity,
		val action : Int
) : View.OnClickListener {
	override fun onClick(v : View?) {
		when (action) {
			0 -> {
				activity.finish()
			}
			else -> {
				// A null budget or duration becomes 0, and a budget of 0 is always rejected.
				val budget = activity.budget ?: 0
				val duration = activity.duration ?: 0
				// 500000 is the highest accepted budget
				if (budget != 0 && budget >= minimumBudget(duration, activity.budgetFormatter)
						&& budget <= 500000) {
					activity.adHolder.snapChatAdEntity?.budget = activity.budget
					activity.adHolder.snapChatAdEntity?.duration = activity.duration
					activity.setResult(Activity.RESULT_OK)
					activity.finish()
				} else {
					activity.showError(activity.binding.error.text.toString())
				}
			}
		}
	}
}
