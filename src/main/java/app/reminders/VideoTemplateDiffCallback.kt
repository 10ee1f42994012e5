/*
 * Tells the paging adapter that two templates are the same row when their ids match, and need no
 * rebind when they are equal by equals.
 */
package app.reminders

import androidx.recyclerview.widget.DiffUtil
import co.melnoDex.app.data.remote.videoCreation.VideoTemplate

object VideoTemplateDiffCallback : DiffUtil.ItemCallback<VideoTemplate>() {
    override fun areItemsTheSame(oldItem: VideoTemplate, newItem: VideoTemplate): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: VideoTemplate, newItem: VideoTemplate): Boolean {
        return oldItem == newItem
    }
}
