package calltoaction

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PixelAttributeItemBinding

/** A call-to-action row of [app.adapters.MultiTypeListAdapter]; it keeps the adapter for the row's click listener. */
class CallToActionHolder(val adapter: RecyclerView.Adapter<*>, val binding: PixelAttributeItemBinding) : RecyclerView.ViewHolder(binding.root)
