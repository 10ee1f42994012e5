package faq

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FlexibleLayoutBinding

/** A FAQ row of [app.adapters.MultiTypeListAdapter]; it keeps the adapter for the row's click listener. */
class FaqHolder(val adapter: RecyclerView.Adapter<*>, val binding: FlexibleLayoutBinding) : RecyclerView.ViewHolder(binding.root)
