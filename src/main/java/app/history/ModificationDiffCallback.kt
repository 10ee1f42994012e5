/*
 * Lets ListAdapter match modification rows by name, and redraw a matched row only when equals
 * reports a change.
 */
package app.history

import androidx.recyclerview.widget.DiffUtil
import co.melnoDex.app.data.remote.videoCreation.Modification

object ModificationDiffCallback : DiffUtil.ItemCallback<Modification>() {

    override fun areItemsTheSame(oldItem: Modification, newItem: Modification): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areContentsTheSame(oldItem: Modification, newItem: Modification): Boolean {
        return oldItem == newItem
    }
}
