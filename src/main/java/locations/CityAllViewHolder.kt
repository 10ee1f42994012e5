package locations

import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingDataAdapter
import co.melnoDex.app.data.remote.City
import app.ui.binding.ItemChildBinding

/** The first, all-cities row of the cities list. */
class CityAllViewHolder(val owner: PagingDataAdapter<City, *>, val binding: ItemChildBinding) : RecyclerView.ViewHolder(binding.root)
