package app.paymentlist

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageMessageBinding

/**
 * One payment method row; a click goes to listener.
 */
class PaymentViewHolder(
    val binding: ImageMessageBinding,
    val listener: PaymentsListener?
) : RecyclerView.ViewHolder(binding.root)
