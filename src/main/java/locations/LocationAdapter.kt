/*
 * Lists a caller-supplied array of either areas or cities, with the kind chosen once for the whole
 * adapter by the viewType property rather than per item. Each row shows a name and a control whose
 * taps go to an ItemClickListener built from the holder's owner and the item.
 */
package locations

import ad.onboarding.budget.ItemClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemChildBinding
import cities.SelectedCityViewHolder
import co.melnoDex.app.data.remote.Area
import co.melnoDex.app.data.remote.City
import co.melnoDex.app.data.remote.getDisplayName

// viewType 0 lists areas, any other value lists cities.
class LocationAdapter(var items: ArrayList<Any>, val onClick: (Any?) -> Unit, var viewType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts with an empty list, so rows appear only after items is filled or replaced and the
     * adapter is notified.
     */
    constructor(onClick: (Any?) -> Unit, viewType: Int) : this(ArrayList(), onClick, viewType)

    override fun getItemCount(): Int = when(viewType) {
        0 -> items.size
        else -> items.size
    }

    /**
     * The second parameter carries RecyclerView's view type despite its name, and it is ignored.
     * The holder class follows the adapter-level viewType, and onBindViewHolder skips any holder
     * that does not match.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder = when(viewType) {
        0 -> LocationAreaViewHolder(this, ItemChildBinding.inflateSelectedTarget(LayoutInflater.from(parent.context), parent))
        else -> SelectedCityViewHolder(this, ItemChildBinding.inflateSelectedTarget(LayoutInflater.from(parent.context), parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType) {
            0 -> {
                if (holder is LocationAreaViewHolder) {
                    (items[position] as Area).let { area ->
                        holder.binding.apply {
                            // The label is built from the id, name and parent flag instead of the
                            // raw name.
                            tvName.text = getDisplayName(tvName.context, area.id, area.name, area.isParent)
                            ivAddCheck.setOnClickListener(ItemClickListener(14, holder.owner, area))
                        }
                    }
                }
            }
            else -> {
                if (holder is SelectedCityViewHolder) {
                    (items[position] as City).let { city ->
                        holder.binding.apply {
                            tvName.text = city.name
                            ivAddCheck.setOnClickListener(ItemClickListener(24, holder.owner, city))
                        }
                    }
                }
            }
        }

    }

}
