/*
 * Tells a list adapter how to compare CreateAdEntity rows: the same id means the same row, and
 * full equality means unchanged content.
 */
package ads

import androidx.recyclerview.widget.DiffUtil

import co.melnoDex.app.data.local.entities.CreateAdEntity

object AdDiffCallback : DiffUtil.ItemCallback<CreateAdEntity>(){

    override fun areItemsTheSame(
        oldItem: CreateAdEntity,
        newItem: CreateAdEntity
    ) = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: CreateAdEntity,
        newItem: CreateAdEntity
    ) = oldItem == newItem
}
