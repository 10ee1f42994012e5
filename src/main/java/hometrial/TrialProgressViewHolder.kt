package hometrial

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PhoneVerificationBinding2

/** A trial-progress row of [app.ui.base.MultiTypeAdapter]. */
class TrialProgressViewHolder(val binding: PhoneVerificationBinding2) : RecyclerView.ViewHolder(binding.root)
