package locations

import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingDataAdapter
import co.melnoDex.app.data.remote.Area
import app.ui.binding.ItemChildBinding

/** Row of an area in the areas sheet. */
class AreaViewHolder(val owner: PagingDataAdapter<Area, *>, val binding: ItemChildBinding) : RecyclerView.ViewHolder(binding.root)
