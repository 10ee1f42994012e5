package app.clarity

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MyAdsChannelBinding

/** A special-category row of [app.ui.base.MultiTypeAdapter]; it keeps the adapter for the row's click listener. */
class SpecialCategoryViewHolder(val adapter: RecyclerView.Adapter<*>, val binding: MyAdsChannelBinding) : RecyclerView.ViewHolder(binding.root)
