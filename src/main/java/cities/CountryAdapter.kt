/*
 * Binds paged CountryItem rows, using ItemDiffCallback to compare items. Each row shows the
 * country name, a check icon chosen by the item's selected flag, and a click listener built from
 * the holder's adapter and the item.
 */
package cities

import ad.onboarding.budget.ItemClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.ItemDiffCallback
import app.onboarding.goals.DispatchCallback
import app.ui.binding.ItemChildBinding
import co.melnoDex.app.data.remote.CountryItem
import `in`.converted.flyerz.R
import androidx.paging.PagingDataAdapter

class CountryAdapter(onItemClick: DispatchCallback) :
    PagingDataAdapter<CountryItem, RecyclerView.ViewHolder>(ItemDiffCallback(6)) {

    val onItemClick: Function1<Any?, Any?> = onItemClick

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CountryViewHolder) {
            getItem(position)?.let { item ->
                holder.binding.apply {
                    tvName.text = item.name
                    val isSelected = item.isSelected
                    // A selected item shows the blue check circle and any other item the grey
                    // circle. Because both branches set an image, a recycled row bound to a loaded
                    // item always gets its icon reset from the new item.
                    ivAddCheck.setImageResource(if (isSelected) R.drawable.ic_check_circle_blue else R.drawable.bg_grey_circle)
                    clContainer.setOnClickListener(ItemClickListener(23, holder.adapter, item))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CountryViewHolder(this, ItemChildBinding.inflate(LayoutInflater.from(parent.context), parent))
    }
}
