/*
 * Two templates count as the same list entry when their ids match, and as unchanged only when the
 * whole objects are equal.
 */
package app.ixnedor

import androidx.recyclerview.widget.DiffUtil
import co.melnoDex.app.data.remote.imageCreation.ImageTemplate

object ImageTemplateDiffCallback : DiffUtil.ItemCallback<ImageTemplate>() {
    override fun areItemsTheSame(oldItem: ImageTemplate, newItem: ImageTemplate) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ImageTemplate, newItem: ImageTemplate) =
        oldItem == newItem
}
