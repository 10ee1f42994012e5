/*
 * Treats two ratios as the same item when their creatomateTemplateId matches, and as unchanged
 * only when they are equal.
 */
package app.favorites

import androidx.recyclerview.widget.DiffUtil
import co.melnoDex.app.data.remote.videoCreation.Ratio

object RatioDiffCallback : DiffUtil.ItemCallback<Ratio>() {
    override fun areItemsTheSame(oldItem: Ratio, newItem: Ratio): Boolean =
        oldItem.creatomateTemplateId == newItem.creatomateTemplateId

    override fun areContentsTheSame(oldItem: Ratio, newItem: Ratio): Boolean =
        oldItem == newItem
}
