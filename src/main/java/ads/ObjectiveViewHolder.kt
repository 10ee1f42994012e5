package ads

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MyAdsFilterItemBinding

/** An objective row of [app.ui.base.MultiTypeAdapter]; it keeps the adapter for the row's click listener. */
class ObjectiveViewHolder(val adapter: RecyclerView.Adapter<*>, val binding: MyAdsFilterItemBinding) : RecyclerView.ViewHolder(binding.root)
