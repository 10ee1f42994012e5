/*
 * Shows paged interests with a name and either a check or a grey circle, chosen from the item's
 * isSelected flag. A tap flips that flag on the item object itself, calls the matching callback
 * with the new value already set, then rebinds the row so the icon follows.
 */
package app.targets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.ItemDiffCallback
import app.ui.binding.ItemChildBinding
import co.melnoDex.app.data.remote.Targets
import `in`.converted.flyerz.R

/**
 * Paged interests with a check icon; a tap toggles the interest's isSelected and reports it to
 * onSelect or onDeselect.
 */
class InterestsAdapter(
    val onSelect: (Targets) -> Unit,
    val onDeselect: (Targets) -> Unit,
) : PagingDataAdapter<Targets, InterestsAdapter.InterestViewHolder>(ItemDiffCallback()) {

    class InterestViewHolder(val binding: ItemChildBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestViewHolder =
        InterestViewHolder(ItemChildBinding.inflateChild(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: InterestViewHolder, position: Int) {
        /**
         * getItem gives null for a placeholder row, and such a row gets no text, icon or listener
         * from this bind.
         */
        val item = getItem(position) ?: return
        holder.binding.tvName.text = item.name
        holder.binding.ivAddCheck.setImageResource(if (item.isSelected) R.drawable.ic_check_circle_blue else R.drawable.bg_grey_circle)
        holder.binding.clContainer.setOnClickListener {
            item.isSelected = !item.isSelected
            if (item.isSelected) onSelect(item) else onDeselect(item)
            // Rebinding redraws the icon. For example, tapping an unselected item sets it
            // selected, runs onSelect, and the row then shows ic_check_circle_blue.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
