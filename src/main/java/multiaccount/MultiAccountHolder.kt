package multiaccount

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TargetsSheetBinding

/** An ad-account row of [app.adapters.MultiTypeListAdapter]; it keeps the adapter for the row's click listener. */
class MultiAccountHolder(val adapter: RecyclerView.Adapter<*>, val binding: TargetsSheetBinding) : RecyclerView.ViewHolder(binding.root)
