/*
 * Lets the paging adapter treat lead forms with the same id as one row, and redraw a row only when
 * the whole object differs.
 */
package app.leads

import androidx.recyclerview.widget.DiffUtil
import co.melnoDex.app.data.remote.adLeads.LeadForm

// Diff Callback
object LeadFormDiffCallback : DiffUtil.ItemCallback<LeadForm>() {
    override fun areItemsTheSame(oldItem: LeadForm, newItem: LeadForm): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: LeadForm, newItem: LeadForm): Boolean {
        return oldItem == newItem
    }
}
