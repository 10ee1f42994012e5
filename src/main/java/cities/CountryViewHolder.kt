package cities

import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingDataAdapter
import co.melnoDex.app.data.remote.CountryItem
import app.ui.binding.ItemChildBinding

/** Row of a country with its check icon. */
class CountryViewHolder(val adapter: PagingDataAdapter<CountryItem, *>, val binding: ItemChildBinding) : RecyclerView.ViewHolder(binding.root)
