package autoreply

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageMessageBinding

/** A reply-template row of [adapter]; [clickCallback] is told which template was picked. */
class AutoTemplateViewHolder(
    val adapter: RecyclerView.Adapter<*>,
    val binding: ImageMessageBinding,
    val clickCallback: AutoTemplateSelectListener?
) : RecyclerView.ViewHolder(binding.root)
