package app.reminders

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WalletTypeListItemBinding

/** A video template row; a tap reports the template through [adapter]'s onItemClick. */
class VideoTemplateViewHolder(val adapter: VideoTemplatesAdapter, val binding: WalletTypeListItemBinding) :
    RecyclerView.ViewHolder(binding.root)
