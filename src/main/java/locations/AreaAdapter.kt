/*
 * Shows paged areas as rows with a name and a check icon that follows each area's selected flag,
 * and passes row taps to an ItemClickListener built from the holder's owner and the area.
 */
package locations

import ad.onboarding.budget.ItemClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.ItemDiffCallback
import app.ui.binding.ItemChildBinding
import co.melnoDex.app.data.remote.Area
import `in`.converted.flyerz.R

class AreaAdapter(val onSelect: (Area) -> Unit) : PagingDataAdapter<Area, RecyclerView.ViewHolder>(ItemDiffCallback(2)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses the same child-item layout.
        return AreaViewHolder(this, ItemChildBinding.inflateChild(LayoutInflater.from(parent.context),parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AreaViewHolder) {
            // Paging can yield a null item for a placeholder, and then the row's views keep
            // whatever they last showed.
            getItem(position)?.let { area ->
                holder.binding.apply {
                    // The first row gets the "all" suffix after its name.
                    tvName.text =  if (holder.absoluteAdapterPosition == 0) area.name + " ( ${tvName.context.getString(R.string.ca_all)} )" else area.name
                    ivAddCheck.setImageResource(if (area.isSelected) R.drawable.ic_check_circle_blue else R.drawable.bg_grey_circle)
                    clContainer.setOnClickListener(ItemClickListener(11, holder.owner, area))
                }
            }
        }
    }


}
