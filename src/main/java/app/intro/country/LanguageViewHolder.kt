package app.intro.country

import androidx.recyclerview.widget.RecyclerView
import app.adapters2.SelectionAdapter
import app.ui.binding.ImageMessageBinding

/** A language row of [SelectionAdapter]. */
class LanguageViewHolder(val adapter: SelectionAdapter, val binding: ImageMessageBinding) :
    RecyclerView.ViewHolder(binding.root)
