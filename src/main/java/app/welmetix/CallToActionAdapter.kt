/*
 * RecyclerView adapter that shows each call to action's name in its own row and reports a tapped
 * item through listener. List changes are diffed with the shared CallToActionDiffCallback
 * instance, which matches rows by key.
 */
package app.welmetix

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import app.ui.binding.PixelAttributeItemBinding

import co.melnoDex.app.data.remote.GoalCallToActions

class CallToActionAdapter(private val listener: (GoalCallToActions) -> Unit) :
    ListAdapter<GoalCallToActions, CallToActionViewHolder>(CallToActionDiffCallback.instance) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallToActionViewHolder {
        return CallToActionViewHolder(
            PixelAttributeItemBinding.inflate(LayoutInflater.from(parent.context), parent))
    }
    override fun onBindViewHolder(holder: CallToActionViewHolder, position: Int) {
        val item: GoalCallToActions = getItem(position)
        val title: String? = item.name
        with(holder.binding) {
            titleText.setText(title)
        }
        // The click listener is set anew on each bind, so it passes the item currently shown in
        // that row.
        holder.itemView.setOnClickListener { listener(item) }
    }


}
