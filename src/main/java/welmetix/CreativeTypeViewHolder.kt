package welmetix

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ReasonItemBinding

/** A creative-type row of [WelmeTixAdapter]. */
class CreativeTypeViewHolder(val binding: ReasonItemBinding) : RecyclerView.ViewHolder(binding.root)
