package talreNix.photo

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConversionItemBinding

/** A row of TitleAdapter. */
class TitleViewHolder(val binding: ConversionItemBinding) : RecyclerView.ViewHolder(binding.root)
