package app.adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PixelAttributeItemBinding

/** An optimization-event row of [app.adapters.MultiTypeListAdapter]; it keeps the adapter for the row's click listener. */
class OptimizationEventHolder(val adapter: RecyclerView.Adapter<*>, val binding: PixelAttributeItemBinding) : RecyclerView.ViewHolder(binding.root)
