/*
 * Shows wallet types as RecyclerView rows. ListAdapter diffs each submitted list with
 * WalletTypeDiffCallback. onCreateViewHolder inflates and checks the row layout. onBindViewHolder
 * fills in the payment type name and logo and forwards a row tap with its item to the
 * constructor's callback.
 */
package app.dashboard2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.ListAdapter
import co.melnoDex.app.data.remote.WalletType
import com.google.android.material.card.MaterialCardView
import app.ui.binding.WalletTypeListItemBinding
import `in`.converted.flyerz.R
import ui.loadImage
import java.lang.NullPointerException

internal class WalletTypeAdapter(
    private val onWalletClick: OnWalletClick
) : ListAdapter<WalletType, WalletTypeViewHolder>(WalletTypeDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletTypeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.wallet_type_list_item, parent, false)
        // The cast assumes the row layout's root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        val layout = view as ConstraintLayout
        // Every required child view must be present, otherwise the missing one is reported
        var missingId = R.id.cv_wallet
        val cvWallet = ViewBindings.findChildViewById(view, R.id.cv_wallet) as MaterialCardView?
        if (cvWallet != null) {
            missingId = R.id.iv_wallet
            val ivWallet = ViewBindings.findChildViewById(view, R.id.iv_wallet) as ImageView?
            if (ivWallet != null) {
                missingId = R.id.tv_title
                val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                if (tvTitle != null) {
                    return WalletTypeViewHolder(
                        WalletTypeListItemBinding(layout, layout, cvWallet, ivWallet, tvTitle)
                    )
                }
            }
        }
        // missingId is set before each lookup, so the message names the first absent view; e.g.
        // with cv_wallet and iv_wallet found but tv_title missing, it reports tv_title.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: WalletTypeViewHolder, position: Int) {
        val item = getItem(position)
        val listener = onWalletClick
        holder.binding.apply {
            tvTitle.text = item.paymentTypeName
            ivWallet.loadImage(item.logo)
        }
        // The listener is replaced on every bind, so a recycled row reports the item it now shows
        // rather than the one it first held.
        holder.itemView.setOnClickListener {
            listener(it, item)
        }
    }
}
