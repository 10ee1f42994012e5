/*
 * Lets the paging adapter match rows by image id and redraw a row only when the image itself no
 * longer compares equal.
 */
package app.zenmerio

import androidx.recyclerview.widget.DiffUtil
import co.melnoDex.app.data.remote.imageCreation.CreatedImage

object ImageDiffCallback : DiffUtil.ItemCallback<CreatedImage>() {
    override fun areItemsTheSame(
        oldItem: CreatedImage,
        newItem: CreatedImage
    ): Boolean {
        // Equal ids mean the same row, so paging updates it in place instead of removing it and
        // inserting it again.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: CreatedImage,
        newItem: CreatedImage
    ): Boolean {
        // Uses the equals that CreatedImage defines.
        return oldItem == newItem
    }

}
