/*
 * Holds one lead form row through its generated view binding.
 */
package app.leads

import androidx.recyclerview.widget.RecyclerView
import `in`.converted.flyerz.databinding.LeadsFormsListItemBinding

class LeadFormViewHolder(val binding: LeadsFormsListItemBinding) : RecyclerView.ViewHolder(binding.root)
