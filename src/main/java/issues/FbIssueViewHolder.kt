package issues

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ReasonItemBinding

/** A Facebook-issue row of [app.ui.base.MultiTypeAdapter]. */
class FbIssueViewHolder(val binding: ReasonItemBinding) : RecyclerView.ViewHolder(binding.root)
