/*
 * Binds one wallet-transaction row: bindTransaction, or bindAmount which forwards to it, fills the
 * title, icon and amount lines, and showPending, showDone or showFailed then styles the status
 * label. The holder keeps no state beyond its binding. Rows are recycled, so each bind has to set
 * every view that a previous bind may have changed. That is why the spent branch shows or hides
 * the second amount line and vwEmptySecond on both paths. Each status method sets text, background
 * and text colour, so whichever one runs last decides how the label looks.
 */
package app.wallet.transactions

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.converted.flyerz.databinding.ItemWalletTransactionBinding
import co.melnoDex.app.data.remote.TransactionItem
import `in`.converted.flyerz.R
import androidx.core.content.ContextCompat
import ui.setBackgroundColorRes

class TransactionViewHolder(
    private val listener: WalletTransactionAdapter,
    private val binding: ItemWalletTransactionBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Read-only access to the row binding for callers outside the holder.
     */
    val viewBinding get() = binding

    /** Sets the row's title, icon and amounts, the formatted [amount] standing in for the currency code. */
    fun bindAmount(transaction: TransactionItem, amount: String?) = bindTransaction(transaction, amount)

    /**
     * A null label falls back to the pending string; the pending background and text colours are
     * applied together.
     */
    fun showPending(statusLabel: String?) = binding.run {
        val statusView = tvStatus
        statusView.text = statusLabel ?: statusView.context.getString(R.string.pending_wallet)
        statusView.setBackgroundColorRes(R.color.color_FEF3C7)
        statusView.setTextColor(
            ContextCompat.getColor(
                statusView.context,
                R.color.color_EC8E00
            )
        )
    }



    /**
     * Only the exact string "in" counts as incoming. Any other value, including null, takes the
     * spent branch with its icon and title.
     */
    fun bindTransaction(transaction: TransactionItem, currencyISO: String?) = binding.run {
        if(transaction.transaction == "in") {
            tvTitle.text = tvStatus.context.getString(R.string.added_credit)
            tvAmount.text = "$currencyISO +"
            ivStatus.setImageResource(R.drawable.ic_wallet_added)
            tvAmountSecond.visibility = View.GONE
            vwEmptySecond.visibility = View.GONE
        } else {
            tvTitle.text = tvStatus.context.getString(R.string.spent_credit)
            ivStatus.setImageResource(R.drawable.ic_wallet_spent)
            // A null ad makes both budgets null, so such a row takes the no-discount branch below.
            val discountedBudget = transaction.ad?.budgetAfterDiscount
            val normalBudget = transaction.ad?.budget
            val vWEmptySecond = vwEmptySecond
            val tVTitle = tvAmount
            val tVTitleSecond = tvAmountSecond
            // With a discount, tvAmount shows the discounted budget and tvAmountSecond the full
            // one, e.g. "40 $" above "50 $"; both the second line and vwEmptySecond are then made
            // visible.
            if (discountedBudget != null) {
                tVTitle.text = "$discountedBudget ${transaction.currency?.symbol}"
                tVTitleSecond.text = "$normalBudget ${transaction.currency?.symbol}"
                tVTitleSecond.visibility = View.VISIBLE
                vWEmptySecond.visibility = View.VISIBLE
            } else {
                // Without a discount the amount sits directly before the symbol, e.g. "50$ -". The
                // second line and vwEmptySecond are hidden so a reused row doesn't keep them.
                tVTitle.text = "${transaction.amount}${transaction.currency?.symbol} -"
                tVTitleSecond.visibility = View.GONE
                vWEmptySecond.visibility = View.GONE
            }
        }
    }

    /**
     * Same shape as showPending: a null label falls back to the done string, then the done colours
     * are applied.
     */
    fun showDone(statusLabel: String?) = binding.run {
        val statusView = tvStatus
        statusView.text = statusLabel ?: statusView.context.getString(R.string.done_wallet)
        statusView.setBackgroundColorRes(R.color.color_F0FDFA)
        statusView.setTextColor(
            ContextCompat.getColor(
                statusView.context,
                R.color.color_008A49
            )
        )
    }

    /**
     * The label is set exactly as passed, with no fallback string, followed by the failed text and
     * background colours.
     */
    fun showFailed(statusLabel: String?) = binding.run {
        val statusView = tvStatus
        statusView.text = statusLabel
        statusView.setTextColor(
            ContextCompat.getColor(
                statusView.context,
                R.color.color_3
            )
        )
        statusView.setBackgroundColorRes(R.color.color_FFECEC)
    }

}
