package app.adapters2

import androidx.recyclerview.widget.DiffUtil
import co.melnoDex.app.data.remote.Area
import co.melnoDex.app.data.remote.CountryItem
import co.melnoDex.app.data.remote.PostItem

/**
 * Rows match by the id of the item type [kind] stands for (2 areas, 4 and 14 posts, 6 and 7
 * countries); other kinds match whole items. Rows are redrawn when equals
 * reports a difference.
 */
class ItemDiffCallback<T : Any>(private val kind: Int = 0) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return idOf(oldItem) == idOf(newItem)
    }

    @Suppress("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

    private fun idOf(item: T): Any? = when (kind) {
        2 -> (item as Area).id
        4, 14 -> (item as PostItem).id
        6, 7 -> (item as CountryItem).id
        else -> item
    }
}
