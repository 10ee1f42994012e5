package templates

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdReferenceBinding

/** One design template card; a click goes to listener. */
class TemplateViewHolder(
    val binding: AdReferenceBinding,
    val listener: DesignPluginListener?
) : RecyclerView.ViewHolder(binding.root)
