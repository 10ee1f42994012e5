package cities

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemChildBinding

/** Row of a selected city, with its remove icon. */
class SelectedCityViewHolder(val owner: RecyclerView.Adapter<*>, val binding: ItemChildBinding) : RecyclerView.ViewHolder(binding.root)
