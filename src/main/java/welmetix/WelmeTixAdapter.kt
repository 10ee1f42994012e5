/*
 * Shows WelmeTix rows in a list, each with its name and a trailing icon picked from its key. Row
 * views are inflated per view holder and must contain the name text view, and changes between
 * submitted lists are worked out by the shared diff callback. Tapping a row hands that row's item
 * to the listener given at construction.
 */
package welmetix

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.ListAdapter
import app.actions.DispatchLambda
import app.ui.binding.ReasonItemBinding
import app.welmetix.CreativeTypeDiffCallback
import ad.onboarding.budget.ItemClickListener
import co.melnoDex.app.data.remote.WelmeTix
import views.ViewInflater
import `in`.converted.flyerz.R

/**
 * Lists WelmeTix rows. Rows are diffed through the shared CreativeTypeDiffCallback instance.
 */
class WelmeTixAdapter(
    listener: DispatchLambda
) : ListAdapter<WelmeTix, CreativeTypeViewHolder>(
    CreativeTypeDiffCallback.instance
) {

    /**
     * The assignment compiles only because DispatchLambda is a one-argument function type; it is
     * stored as such for the click listener.
     */
    val listener: Function1<*, *> = listener

    /**
     * Inflation does not attach to the parent, since the RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreativeTypeViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.snapchat_creative_types_list_item, parent, false)
        val tvName = ViewBindings.findChildViewById(view, R.id.tv_name) as TextView?
        if (tvName == null) {
            val resourceName = view.resources.getResourceName(R.id.tv_name)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The layout root must be a ConstraintLayout or this cast throws.
        return CreativeTypeViewHolder(ReasonItemBinding(view as ConstraintLayout, tvName, 2))
    }

    override fun onBindViewHolder(holder: CreativeTypeViewHolder, position: Int) {
        val value = getItem(position)
        with(holder.binding) {

            tvValue.text = value.name
            // The icon goes in the end slot, so it sits on the right in left-to-right layouts and
            // on the left in right-to-left ones; only APP_INSTALL gets the download icon, while
            // WEB_CONVERSION and any other key get the website icon.
            tvValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    when (value.key) {
                        "APP_INSTALL" -> R.drawable.ic_download_app_circle
                        "WEB_CONVERSION" -> R.drawable.ic_website_circle_bg
                        else -> R.drawable.ic_website_circle_bg
                    }
                ),
                null
            )

            // Set again on every bind so a recycled view reports the item now at its position.
            holder.itemView.setOnClickListener(ItemClickListener(21, listener, value))
        }
    }
}
