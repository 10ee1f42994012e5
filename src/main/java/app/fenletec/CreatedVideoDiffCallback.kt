/*
 * Tells DiffUtil two CreatedVideo rows are the same item when their ids match and unchanged when
 * they compare equal with ==; DIFF_CALLBACK is one shared instance.
 */
package app.fenletec

import androidx.recyclerview.widget.DiffUtil
import co.melnoDex.app.data.remote.videoCreation.CreatedVideo

class CreatedVideoDiffCallback : DiffUtil.ItemCallback<CreatedVideo>() {

    override fun areItemsTheSame(oldItem: CreatedVideo, newItem: CreatedVideo) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CreatedVideo, newItem: CreatedVideo) = oldItem == newItem

    companion object {
        @JvmField
        val DIFF_CALLBACK = CreatedVideoDiffCallback()
    }
}
