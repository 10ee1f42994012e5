package finishreason

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FlexibleLayoutBinding

/** A finish-reason row of [app.adapters.MultiTypeListAdapter]; it keeps the adapter for the row's click listener. */
class FinishReasonHolder(val adapter: RecyclerView.Adapter<*>, val binding: FlexibleLayoutBinding) : RecyclerView.ViewHolder(binding.root)
