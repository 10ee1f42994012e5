package trialads

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdReferenceBinding

/** A trial-ad step row of [app.ui.base.MultiTypeAdapter]; it keeps the adapter for the row's click listener. */
class TrialAdStepViewHolder(val adapter: RecyclerView.Adapter<*>, val binding: AdReferenceBinding) : RecyclerView.ViewHolder(binding.root)
