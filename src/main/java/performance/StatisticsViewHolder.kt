package performance

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdReferenceBinding

/** A statistics value row of [app.ui.base.MultiTypeAdapter]. */
class StatisticsViewHolder(val binding: AdReferenceBinding) : RecyclerView.ViewHolder(binding.root)
