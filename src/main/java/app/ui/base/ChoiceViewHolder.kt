package app.ui.base

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ReasonItemBinding

/** An update-note row of [app.ui.base.MultiTypeAdapter]. */
class ChoiceViewHolder(val binding: ReasonItemBinding) : RecyclerView.ViewHolder(binding.root)
