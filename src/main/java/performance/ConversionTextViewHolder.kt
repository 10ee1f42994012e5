package performance

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ReasonItemBinding

/** A conversion-text row of [app.ui.base.MultiTypeAdapter]. */
class ConversionTextViewHolder(val binding: ReasonItemBinding) : RecyclerView.ViewHolder(binding.root)
