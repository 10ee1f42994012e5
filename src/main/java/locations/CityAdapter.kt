/*
 * Shows paged cities, with position 0 as an "all cities" row with a check icon and every later
 * position as a plain text row. Plain rows search the current snapshot for the entry with id "-1"
 * and grey their text when it is selected. Their taps go to a PlatformClickListener given that
 * entry, while taps on the first row go to an ItemClickListener.
 */
package locations

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import ad.onboarding.budget.ItemClickListener
import app.adapters2.ItemDiffCallback
import app.onboarding.platform.PlatformClickListener
import app.ui.binding.FlexibleLayoutBinding
import app.ui.binding.ItemChildBinding
import co.melnoDex.app.data.remote.City
import `in`.converted.flyerz.R

class CityAdapter(val onSelect: (City) -> Unit) : PagingDataAdapter<City, RecyclerView.ViewHolder>(ItemDiffCallback(3)) {

    /**
     * Only position 0 gets view type 1, so a single all-cities holder sits at the top and all
     * other rows use the flexible layout.
     */
    override fun getItemViewType(position: Int): Int { return if (position == 0) 1 else 2 }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1)  CityAllViewHolder(this, ItemChildBinding.inflateChild(LayoutInflater.from(parent.context), parent))
        else CityViewHolder(this, FlexibleLayoutBinding.inflateItemParent(LayoutInflater.from(parent.context), parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CityViewHolder) {
            getItem(position)?.let { city ->
                (holder.binding.rvPermissions as TextView).apply {
                    text = city.name
                    // The entry with id "-1" decides the text colour of the other rows.
                    val selectedCity = holder.owner.snapshot().items.find { (it as City).id == "-1" } as City?
                    setTextColor(ContextCompat.getColor(context, if (selectedCity?.isSelected == true) R.color.color_94A3B8 else R.color.color_14286C))
                    (holder.binding.root as ConstraintLayout).setOnClickListener(PlatformClickListener(selectedCity, holder.owner, city, 4))
                }
            }
        }
        else if (holder is CityAllViewHolder) {
            getItem(position)?.let { city ->
                holder.binding.apply {
                    // This row's label comes from a string resource and ignores city.name.
                    tvName.text = root.context.getString(R.string.ca_all_cities)
                    ivAddCheck.setImageResource(if (city.isSelected) R.drawable.ic_check_circle_blue else R.drawable.bg_grey_circle)
                    clContainer.setOnClickListener(ItemClickListener(12, city, holder.owner))
                }
            }
        }
    }
}
