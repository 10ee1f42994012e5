package trial

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdReferenceBinding

/** A trial-ad step row of [app.adapters.MultiTypeListAdapter]; it keeps the adapter for the row's click listener. */
class TrialStepHolder(val adapter: RecyclerView.Adapter<*>, val binding: AdReferenceBinding) : RecyclerView.ViewHolder(binding.root)
