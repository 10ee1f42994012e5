/*
 * Holds a goal choice row with its GoalsAdapter and the shared AdReferenceBinding.
 */
package app.onboarding.goals

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdReferenceBinding

class ChoiceViewHolder(val adapter: GoalsAdapter, val binding: AdReferenceBinding) :
    RecyclerView.ViewHolder(binding.root)
