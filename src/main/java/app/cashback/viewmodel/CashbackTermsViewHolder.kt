package app.cashback.viewmodel

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ReasonItemBinding

/** A cashback-terms row of [app.ui.base.MultiTypeAdapter]. */
class CashbackTermsViewHolder(val binding: ReasonItemBinding) : RecyclerView.ViewHolder(binding.root)
