/*
 * Lets DiffUtil match budget options by amount alone, so two options with equal amounts count as
 * one entry; their contents are compared with equals.
 */
package ad.onboarding.budget

import androidx.recyclerview.widget.DiffUtil
import ad.onboarding.BudgetOption as BudgetItem

object ItemDiffCallback : DiffUtil.ItemCallback<BudgetItem>() {

    override fun areItemsTheSame(oldItem: BudgetItem, newItem: BudgetItem): Boolean {
        return oldItem.amount == newItem.amount
    }

    override fun areContentsTheSame(oldItem: BudgetItem, newItem: BudgetItem): Boolean {
        return oldItem == newItem
    }
}
