package goal

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageModificationItemBinding

/** A goal row of [app.adapters.MultiTypeListAdapter]; it keeps the adapter for the row's click listener. */
class GoalHolder(val adapter: RecyclerView.Adapter<*>, val binding: ImageModificationItemBinding) : RecyclerView.ViewHolder(binding.root)
