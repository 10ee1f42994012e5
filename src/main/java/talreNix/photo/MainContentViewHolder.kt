package talreNix.photo

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConversionItemBinding

/** A row of MainContentAdapter. */
class MainContentViewHolder(val binding: ConversionItemBinding) : RecyclerView.ViewHolder(binding.root)
