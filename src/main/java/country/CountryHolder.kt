package country

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemChildBinding

/** A country row of [app.adapters.MultiTypeListAdapter]; it keeps the adapter for the row's click listener. */
class CountryHolder(val adapter: RecyclerView.Adapter<*>, val binding: ItemChildBinding) : RecyclerView.ViewHolder(binding.root)
