/*
 * Tells ListAdapter how to diff wallet types: rows match by id, and a matched row is redrawn when
 * the two items are not equal.
 */
package app.dashboard2

import androidx.recyclerview.widget.DiffUtil
import co.melnoDex.app.data.remote.WalletType

internal object WalletTypeDiffCallback : DiffUtil.ItemCallback<WalletType>() {

    override fun areItemsTheSame(
        oldItem:  WalletType, newItem:  WalletType
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem:  WalletType, newItem:  WalletType
    ): Boolean {
        return oldItem == newItem
    }
}
