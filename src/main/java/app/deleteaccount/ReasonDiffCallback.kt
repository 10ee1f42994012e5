/*
 * Tells DiffUtil how to compare reason list items: the same id means the same item, and data
 * equality decides whether its row needs rebinding.
 */
package app.deleteaccount

import androidx.recyclerview.widget.DiffUtil
import co.melnoDex.app.data.remote.deleteAccount.DeleteAccountReason

class ReasonDiffCallback : DiffUtil.ItemCallback<DeleteAccountReason>() {

    companion object {
        val DIFF_CALLBACK = ReasonDiffCallback()
    }

    override fun areItemsTheSame(oldItem: DeleteAccountReason, newItem: DeleteAccountReason): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: DeleteAccountReason, newItem: DeleteAccountReason): Boolean =
        oldItem == newItem
}
