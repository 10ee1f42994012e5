/*
 * Lets DiffUtil treat two calls to action as the same row when their keys match, and as unchanged
 * only when they are equal; one shared instance is kept in the companion.
 */
package app.welmetix

import androidx.recyclerview.widget.DiffUtil

import co.melnoDex.app.data.remote.GoalCallToActions

class CallToActionDiffCallback : DiffUtil.ItemCallback<GoalCallToActions>() {
    override fun areItemsTheSame(oldItem: GoalCallToActions, newItem: GoalCallToActions): Boolean {
        return oldItem.key == newItem.key
    }

    override fun areContentsTheSame(oldItem: GoalCallToActions, newItem: GoalCallToActions): Boolean {
        return oldItem == newItem
    }

    companion object {
        val instance = CallToActionDiffCallback()
    }
}
