package app.tallano

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DetailsBinding

/** A review-reason card; it keeps the adapter to read and change the selected position. */
class TallaNoViewHolder(val adapter: ReviewReasonsAdapter, val binding: DetailsBinding) :
    RecyclerView.ViewHolder(binding.root)
