package locations

import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingDataAdapter
import co.melnoDex.app.data.remote.City
import app.ui.binding.FlexibleLayoutBinding

/** Row of one city in the cities list. */
class CityViewHolder(val owner: PagingDataAdapter<City, *>, val binding: FlexibleLayoutBinding) : RecyclerView.ViewHolder(binding.root)
