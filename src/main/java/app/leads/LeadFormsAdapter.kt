/*
 * Shows paged lead forms as list rows, putting each form's name, first phone number and e-mail
 * into an item layout; the diff callback passed in decides which rows change when pages are
 * submitted.
 */
package app.leads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import co.melnoDex.app.data.remote.adLeads.LeadForm
import `in`.converted.flyerz.databinding.LeadsFormsListItemBinding

class LeadFormsAdapter(diffCallback: DiffUtil.ItemCallback<LeadForm>) : PagingDataAdapter<LeadForm, LeadFormViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: LeadFormViewHolder, position: Int) {
        // getItem can return null for a position that is not loaded yet, and an empty LeadForm
        // keeps such a row bindable.
        val item = getItem(position) ?: LeadForm() // Provide a default value if null
        holder.binding.tvLeadName.text = item.name
        holder.binding.tvPhone.text = item.firstPhoneNumber
        holder.binding.tvEmail.text = item.email
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeadFormViewHolder = LeadFormViewHolder(
        LeadsFormsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

}
