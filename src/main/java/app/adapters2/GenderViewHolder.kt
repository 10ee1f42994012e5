package app.adapters2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PixelAttributeItemBinding

/** A gender row of [app.ui.base.MultiTypeAdapter]; it keeps the adapter for the row's click listener. */
class GenderViewHolder(val adapter: RecyclerView.Adapter<*>, val binding: PixelAttributeItemBinding) : RecyclerView.ViewHolder(binding.root)
