package performance

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageMessageBinding

/** A performance value row of [app.ui.base.MultiTypeAdapter]. */
class PerformanceViewHolder(val binding: ImageMessageBinding) : RecyclerView.ViewHolder(binding.root)
