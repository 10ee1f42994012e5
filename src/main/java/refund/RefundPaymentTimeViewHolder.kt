package refund

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ReferralItemBinding

/** A refund payment-time row of [app.ui.base.MultiTypeAdapter]. */
class RefundPaymentTimeViewHolder(val binding: ReferralItemBinding) : RecyclerView.ViewHolder(binding.root)
