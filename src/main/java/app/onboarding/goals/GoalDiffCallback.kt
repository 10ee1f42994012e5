/*
 * Lets a list adapter diff GoalItem lists: rows match by title resource, and their contents match
 * by full equality.
 */
package app.onboarding.goals

import androidx.recyclerview.widget.DiffUtil
import ad.onboarding.GoalItem

object GoalDiffCallback : DiffUtil.ItemCallback<GoalItem>() {

	override fun areItemsTheSame(oldItem : GoalItem, newItem : GoalItem) : Boolean {
		return newItem.titleRes == oldItem.titleRes
	}


	override fun areContentsTheSame(oldItem : GoalItem, newItem : GoalItem) : Boolean {
		return newItem == oldItem
	}
}
