/*
 * Tells the platform ListAdapter that two items are the same platform when their names match, and
 * unchanged when they are equal.
 */
package app.favorites

import androidx.recyclerview.widget.DiffUtil
import co.melnoDex.app.data.remote.videoCreation.SupportedPlatForm

object PlatformDiffCallback : DiffUtil.ItemCallback<SupportedPlatForm>() {
    override fun areItemsTheSame(oldItem: SupportedPlatForm, newItem: SupportedPlatForm): Boolean =
        oldItem.name == newItem.name

    override fun areContentsTheSame(oldItem: SupportedPlatForm, newItem: SupportedPlatForm): Boolean =
        oldItem == newItem
}
