package cities

import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingDataAdapter
import co.melnoDex.app.data.remote.City
import app.ui.binding.ItemChildBinding

/** Row of a city with its check icon. */
class CityViewHolder(val adapter: PagingDataAdapter<City, *>, val binding: ItemChildBinding) : RecyclerView.ViewHolder(binding.root)
