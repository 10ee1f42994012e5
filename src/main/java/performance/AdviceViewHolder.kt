package performance

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FlexibleLayoutBinding

/** An advice row of [app.ui.base.MultiTypeAdapter]. */
class AdviceViewHolder(val binding: FlexibleLayoutBinding) : RecyclerView.ViewHolder(binding.root)
