/*
 * A delete-account reason row that keeps the row's binding and the DeleteAccountReasonAdapter it
 * belongs to.
 */
package app.deleteaccount

import androidx.recyclerview.widget.RecyclerView
import `in`.converted.flyerz.databinding.DeleteAccountReasonsBinding

class ReasonViewHolder(val adapter: DeleteAccountReasonAdapter, val binding: DeleteAccountReasonsBinding) :
    RecyclerView.ViewHolder(binding.root)
