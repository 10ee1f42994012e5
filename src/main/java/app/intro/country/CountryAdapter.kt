/*
 * Binds country rows for a RecyclerView and supports search through CountryFilter. Row count and
 * bound items come from filteredCountries. allCountries holds the full list, and differ receives
 * submissions. Each row shows a check image only for the country whose id matches selectedCountry,
 * and a row click is dispatched with its holder and item.
 */
package app.intro.country

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.ItemDiffCallback
import app.filter.CountryFilter
import app.tallano.ClickDispatcher as ItemClickDispatcher
import ui.loadImage
import co.melnoDex.app.data.remote.CountryItem
import `in`.converted.flyerz.databinding.ItemCountryBinding
import java.util.ArrayList

class CountryAdapter(
    private val listener: OnCountrySelectedListener,
    val selectedCountry: CountryItem?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Counts filteredCountries, not the differ's current list.
     */
    override fun getItemCount() = filteredCountries.size

    var allCountries = ArrayList<CountryItem>()
    var filteredCountries = ArrayList<CountryItem>()
    val differ = AsyncListDiffer(this, ItemDiffCallback<CountryItem>(7))

    override fun getFilter(): Filter = CountryFilter(this)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit = when (holder) {
        is CountryViewHolder -> {
            val item = filteredCountries[position]
            val binding = holder.binding
            val selected = holder.adapter.selectedCountry
            // Items are matched by id. When nothing is selected the comparison is against null, so
            // an item whose id is null shows as selected.
            val isSelected = selected?.id == item.id
            if (isSelected) {
                binding.ivImage.visibility = View.VISIBLE
            } else {
                binding.ivImage.visibility = View.GONE
            }
            binding.tvCountry.text = item.name
            binding.imgFlag.loadImage(item.flag)
            // A new dispatcher is set on each bind, so a click carries the item now bound at this
            // position.
            binding.root.setOnClickListener(ItemClickDispatcher(4, holder, item))
        }
        else -> Unit
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every row uses CountryViewHolder, whatever the viewType.
        return CountryViewHolder(this, binding, listener)
    }
}
