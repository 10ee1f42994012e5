/*
 * Tells ListAdapter that two templates are the same row when their ids match, and unchanged only
 * when they are equal as a whole.
 */
package app.tallano

import androidx.recyclerview.widget.DiffUtil
import co.melnoDex.app.data.remote.tallaNo.TallaNoTemplate

object ReviewTemplateDiff: DiffUtil.ItemCallback<TallaNoTemplate>() {
    override fun areContentsTheSame(
        oldItem: TallaNoTemplate,
        newItem: TallaNoTemplate,
    )= oldItem == newItem


    override fun areItemsTheSame(oldItem: TallaNoTemplate, newItem: TallaNoTemplate)=
        oldItem.id == newItem.id

}
