package ads

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemAdSnapchatBinding

/** A Snapchat row; it keeps the adapter to read showLogo and the currency when bound. */
class SnapchatAdViewHolder(val adapter: AdsAdapter, val binding: ItemAdSnapchatBinding) :
    RecyclerView.ViewHolder(binding.root)
