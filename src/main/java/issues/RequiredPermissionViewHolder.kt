package issues

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ReasonItemBinding

/** A required-permission row of [app.ui.base.MultiTypeAdapter]. */
class RequiredPermissionViewHolder(val binding: ReasonItemBinding) : RecyclerView.ViewHolder(binding.root)
