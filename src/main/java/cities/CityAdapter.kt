/*
 * Binds paged City items into reusable rows. Each row shows the city name, a check icon chosen by
 * the item's selected flag, and a click listener built from the item and the holder's adapter.
 */
package cities

import ad.onboarding.budget.ItemClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemChildBinding
import co.melnoDex.app.data.remote.City
import `in`.converted.flyerz.R
import androidx.paging.PagingDataAdapter

class CityAdapter(diffCallback: DiffUtil.ItemCallback<City>) :
    PagingDataAdapter<City, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CityViewHolder) {
            // getItem can return null for a position whose page is not loaded yet. Such a row is
            // not rebound and keeps whatever the recycled view showed before.
            getItem(position)?.let { item ->
                holder.binding.apply {
                    tvName.text = item.name
                    val isSelected = item.isSelected
                    ivAddCheck.setImageResource(
                        if (isSelected) R.drawable.ic_check_circle_blue
                        else R.drawable.bg_grey_circle
                    )
                    clContainer.setOnClickListener(ItemClickListener(22, item, holder.adapter))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CityViewHolder(
            this,
            ItemChildBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }
}
