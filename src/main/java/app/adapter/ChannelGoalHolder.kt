package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdReferenceBinding

/** A channel-goal row of [app.adapters.MultiTypeListAdapter]; it keeps the adapter for the row's click listener. */
class ChannelGoalHolder(val adapter: RecyclerView.Adapter<*>, val binding: AdReferenceBinding) : RecyclerView.ViewHolder(binding.root)
