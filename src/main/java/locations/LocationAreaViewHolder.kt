package locations

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemChildBinding

/** Row of a selected area, with its remove icon. */
class LocationAreaViewHolder(val owner: RecyclerView.Adapter<*>, val binding: ItemChildBinding) : RecyclerView.ViewHolder(binding.root)
