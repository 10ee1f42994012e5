package ads

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MyAdsFilterItemBinding

/** An ad-status filter row of [app.adapters.MultiTypeListAdapter]; it keeps the adapter for the row's click listener. */
class StatusHolder(val adapter: RecyclerView.Adapter<*>, val binding: MyAdsFilterItemBinding) : RecyclerView.ViewHolder(binding.root)
