package app.dashboard2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WalletTypeListItemBinding

/** A wallet type row. */
class WalletTypeViewHolder(val binding: WalletTypeListItemBinding) : RecyclerView.ViewHolder(binding.root)
