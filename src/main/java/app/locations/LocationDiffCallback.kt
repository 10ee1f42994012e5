/*
 * Lets ListAdapter match SelectedLocation items by id and redraw a matched item only when equals
 * reports that its old and new values differ.
 */
package app.locations

import androidx.recyclerview.widget.DiffUtil

import co.melnoDex.app.data.remote.SelectedLocation

object LocationDiffCallback : DiffUtil.ItemCallback<SelectedLocation>() {

    override fun areItemsTheSame(oldItem: SelectedLocation, newItem: SelectedLocation): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SelectedLocation, newItem: SelectedLocation): Boolean {
        return oldItem == newItem
    }

}
