package autoreply

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageMessageBinding
import app.ui.clicks.ChoiceListAdapter

/** A reply-template row; [clickCallback] is told which template was picked. */
class AutoTemplateViewHolder(
    val adapter: ChoiceListAdapter,
    val binding: ImageMessageBinding,
    val clickCallback: AutoTemplateSelectListener?
) : RecyclerView.ViewHolder(binding.root)
