/*
 * Two title strings count as the same item only when they are equal, so editing one diffs as a
 * removal plus an insertion.
 */
package talreNix.photo

import androidx.recyclerview.widget.DiffUtil

object TitleDiffCallback : DiffUtil.ItemCallback<String>() {

    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
