/*
 * Keeps a row's binding, whose root becomes the item view, together with a BudgetAdapter
 * reference.
 */
package ad.onboarding.budget

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageModificationItemBinding

class BudgetViewHolder(val adapter: BudgetAdapter, val binding: ImageModificationItemBinding) :
    RecyclerView.ViewHolder(binding.root)
