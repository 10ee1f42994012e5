package ads

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemAdFacebookBinding

/** A Facebook row; it keeps the adapter to read showLogo and the currency when bound. */
class FacebookAdViewHolder(val adapter: AdsAdapter, val binding: ItemAdFacebookBinding) :
    RecyclerView.ViewHolder(binding.root)
