/*
 * Diff rules for creative types: the same row when keys match, unchanged only when equal, with one
 * shared instance in the companion.
 */
package app.welmetix

import androidx.recyclerview.widget.DiffUtil

import co.melnoDex.app.data.remote.WelmeTix

class CreativeTypeDiffCallback : DiffUtil.ItemCallback<WelmeTix>() {
    override fun areItemsTheSame(oldItem: WelmeTix, newItem: WelmeTix): Boolean {
        return oldItem.key == newItem.key
    }

    override fun areContentsTheSame(oldItem: WelmeTix, newItem: WelmeTix): Boolean {
        return oldItem == newItem
    }

    companion object {
        val instance = CreativeTypeDiffCallback()
    }
}
