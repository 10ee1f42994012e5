/*
 * Lets ListAdapter diff platform lists: the same id means the same row, and a row is redrawn only
 * when equals reports a content change.
 */
package app.onboarding.platform

import androidx.recyclerview.widget.DiffUtil

import ad.onboarding.PlatformItem

object PlatformDiffCallback : DiffUtil.ItemCallback<PlatformItem>() {
    override fun areItemsTheSame(
        oldItem: PlatformItem,
        newItem: PlatformItem
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: PlatformItem,
        newItem: PlatformItem
    ): Boolean {
        return oldItem == newItem
    }
}
