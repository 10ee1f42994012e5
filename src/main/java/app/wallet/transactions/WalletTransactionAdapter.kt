/*
 * Binds paged wallet transactions into a RecyclerView list and routes row taps and refund
 * cancellations back to the caller. For each row, onBind fills the date and ad number, resets the
 * views that rows share to defaults, and then picks title, amount, icon and status from the
 * transaction's type id. For refunds it also uses the refund's status id. Amount text and status
 * badges are handed to the holder's bindAmount, showDone, showPending and showFailed. Row taps
 * pass the whole item to onRowClick, and the refund cancel link passes the refund id to
 * onCancelClick.
 */
package app.wallet.transactions

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.ItemDiffCallback
import androidx.paging.PagingDataAdapter
import app.referral2.formatDateTime
import co.melnoDex.app.data.remote.TransactionItem
import `in`.converted.flyerz.R
import `in`.converted.flyerz.databinding.ItemWalletTransactionBinding
import ui.ViewUtils

/**
 * onCancelClick receives the refund id, or an empty string when the refund or its id is null.
 */
class WalletTransactionAdapter(
    val onRowClick: (TransactionItem) -> Unit,
    val onCancelClick: (String) -> Unit,
) : PagingDataAdapter<TransactionItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /** Redraws every row, so none keeps the look of a selection. */
    @SuppressLint("NotifyDataSetChanged")
    fun clearSelected() = notifyDataSetChanged()

    /**
     * Every holder gets a reference to this adapter, and the row is inflated with attachToRoot
     * false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemWalletTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransactionViewHolder(this, binding)
    }

    /**
     * Holders of any other class are skipped, and getItem may return null for a paging placeholder
     * that has not loaded yet.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? TransactionViewHolder)?.let { onBind(it, getItem(position)) }
    }

    private fun onBind(holder: TransactionViewHolder, item: TransactionItem?) {

        // A null item returns before anything is set, so the row keeps whatever its previous bind
        // left, including its click listeners.
        item ?: return

        val viewBinding = holder.viewBinding

        viewBinding.tvDate.text = item.createdAt?.formatDateTime()

        viewBinding.tvNo.isVisible = !item.ad?.referenceNo.isNullOrEmpty()

        viewBinding.tvNo.text = viewBinding.tvStatus.context.getString(R.string.ad_number) + " " + item.ad?.referenceNo

        // The amount is formatted once and reused by bindAmount and by the branches that set
        // tvAmount directly.
        val amount = StringUtils.formatAmount(item.amount, item.currency?.symbol)

        //default
        with(viewBinding) {
            // Rows are recycled, so a row last bound as a refund would otherwise keep its progress
            // block, its hidden status label or a leftover secondary title.
            lRefundProgress.clRefundProgress.isVisible = false
            tvStatus.isVisible = true
            tvTitle2.text = ""
            tvAmountSecond.isVisible = false
            vwEmptySecond.isVisible = false
        }

        // a transaction without a type is shown as blocked credit
        if (item.type == null) {

            // For blocked credit the date comes from the ad's createdAt, replacing the transaction
            // date set above.
            viewBinding.tvDate.text = item.ad?.createdAt?.formatDateTime()
            viewBinding.ivStatus.setImageResource(R.drawable.ic_wallet_blocked)

            viewBinding.tvTitle.text = viewBinding.tvStatus.context.getString(R.string.blocked_credit)

            viewBinding.tvAmount.text = amount

            holder.showPending(viewBinding.tvStatus.context.getString(R.string.blocked_balance2))

        } else {

            // An id that matches no branch gets only the defaults and the date and number set
            // above.
            when(item.type?.id) {

                "2" -> {

                    holder.bindAmount(item, amount)

                    holder.showDone(null)
                }

                "1" -> {

                    holder.bindAmount(item, amount)

                    val cashBackIncluded = item.payment?.cashbackIncluded == true

                    // With type "1", a transaction that is not "in" shows as failed with the
                    // cashback subtitle. An inbound one without paidAt shows as pending. A paid
                    // inbound one shows as done, with the cashback subtitle when cashbackIncluded
                    // is true and the recharge subtitle otherwise.
                    if(item.transaction != "in") {

                        viewBinding.tvTitle2.text = ":" + viewBinding.tvStatus.context.getString(R.string.cashback)

                        holder.showFailed(viewBinding.tvStatus.context.getString(R.string.offer_expired))

                    } else if(item.payment?.paidAt == null) {
                        holder.showPending(null)
                    }
                    else {
                        viewBinding.tvTitle2.text = ":" + if(cashBackIncluded)
                            viewBinding.tvStatus.context.getString(R.string.cashback)
                        else
                            viewBinding.tvStatus.context.getString(R.string.type_recharge)

                        holder.showDone(null)
                    }
                }

                "6" -> {

                    viewBinding.tvTitle.text = viewBinding.tvStatus.context.getString(R.string.refunded_credit)
                    viewBinding.tvDate.text = item.refund?.createdAt?.formatDateTime()
                    viewBinding.tvAmount.text = amount +" +"

                    // Refund rows always show tvNo, and its text becomes the refund request number
                    // instead of the ad number.
                    viewBinding.tvNo.isVisible = true
                    viewBinding.tvNo.text = viewBinding.tvStatus.context.getString(R.string.w_request_number) + " " + item.refund?.referenceNo

                    // Status ids "1" and "4" hide the status label in favour of the progress
                    // block, while "5" sets the cancelled colours directly. Any other id leaves
                    // the label visible as the defaults set it.
                    when(item.refund?.status?.id) {

                        "1" -> {
                            viewBinding.ivStatus.setImageResource(R.drawable.ic_refund_init)

                            viewBinding.tvStatus.isVisible = false
                        }

                        "4" -> {
                            viewBinding.ivStatus.setImageResource(R.drawable.ic_refund_processing)

                            viewBinding.tvStatus.isVisible = false
                        }

                        "2" -> {
                            viewBinding.ivStatus.setImageResource(R.drawable.ic_refund_done)
                            viewBinding.tvStatus.text = viewBinding.tvStatus.context.getString(R.string.done_refund)
                            holder.showDone(viewBinding.tvStatus.context.getString(R.string.done_refund))
                        }

                        "3" -> {
                            viewBinding.ivStatus.setImageResource(R.drawable.ic_refund_rejected)
                            holder.showFailed(viewBinding.tvStatus.context.getString(R.string.rejected_wallet))
                        }

                        "5" -> {

                            viewBinding.ivStatus.setImageResource(R.drawable.ic_refund_rejected)
                            with(viewBinding) {
                                tvStatus.text = tvStatus.context.getString(R.string.cancelled)
                                tvStatus.setTextColor(
                                    ContextCompat.getColor(tvStatus.context, R.color.color_57595E)
                                )
                                ViewUtils.setBackgroundColorRes(tvStatus, R.color.color_EAECF0)
                            }
                        }
                    }

                    // For status "4", only the in-progress icon shows. Status "1" shows the
                    // created icon and the cancel link instead.
                    viewBinding.lRefundProgress.ivInProgress.isVisible =
                        item.refund?.status?.id == "4"
                    viewBinding.lRefundProgress.ivCreated.isVisible =
                        item.refund?.status?.id == "1"

                    viewBinding.lRefundProgress.clRefundProgress.isVisible =
                        item.refund?.status?.id == "1" || item.refund?.status?.id == "4"

                    viewBinding.lRefundProgress.tvCancelRefund.isVisible =
                        item.refund?.status?.id == "1"

                    // The listener is set on every refund bind, even while the link is hidden, and
                    // it captures this item, so a recycled row reports the refund it was last
                    // bound to.
                    viewBinding.lRefundProgress.tvCancelRefund.setOnClickListener {

                        onCancelClick(item.refund?.id.orEmpty())
                    }
                }

                "3", "4", "5", "7" -> {

                    holder.bindAmount(item, amount)

                    // Inbound transactions show as done and all others as failed. Only type "3"
                    // gets the coupon subtitle, and types "4", "5" and "7" get the free-credit
                    // one.
                    if(item.transaction == "in") {
                        holder.showDone(null)
                    }
                    else {
                        holder.showFailed(viewBinding.tvStatus.context.getString(R.string.offer_expired))
                    }

                    viewBinding.tvTitle2.text = ":" + if(item.type?.id == "3")
                        viewBinding.tvStatus.context.getString(R.string.coupon)
                    else
                        viewBinding.tvStatus.context.getString(R.string.free_credit_from_flyerz)
                }

                "9", "10" -> {

                    // Types "9" and "10" have no subtitle, so tvTitle2 stays blank from the
                    // defaults.
                    holder.bindAmount(item, amount)

                    holder.showDone(null)
                }
            }
        }

        // Because this is set after every branch, any non-null item reports taps, whatever its
        // type.
        viewBinding.root.setOnClickListener { onRowClick(item) }
    }
}
