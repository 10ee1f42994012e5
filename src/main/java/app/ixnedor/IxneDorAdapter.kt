/*
 * Builds and fills the rows of the paged template list. Each row's card, image and title views are
 * looked up by id and wrapped in a DetailsBinding held by an ImageTemplateViewHolder. Binding
 * loads the template's image and name into those views and routes a click on the row to the
 * callback given at construction.
 */
package app.ixnedor

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.DetailsBinding
import ui.loadImage
import co.melnoDex.app.data.remote.imageCreation.ImageTemplate
import com.google.android.material.card.MaterialCardView
import `in`.converted.flyerz.R
import `in`.converted.flyerz.R.id as ViewIds

class IxneDorAdapter(val onItemClick: (ImageTemplate) -> Unit) :
    PagingDataAdapter<ImageTemplate, RecyclerView.ViewHolder>(ImageTemplateDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.image_templates_list_item, parent, false)
        // Records which required lookup failed so that the exception below can name that view; it
        // moves to the title id only after the image view has been found.
        var missingId = ViewIds.iv_template
        val ivTemplate = ViewBindings.findChildViewById<ImageView>(view, ViewIds.iv_template)
        if (ivTemplate != null) {
            missingId = ViewIds.tv_template_title
            val tvTemplateTitle = ViewBindings.findChildViewById<TextView>(view, ViewIds.tv_template_title)
            if (tvTemplateTitle != null) {
                return ImageTemplateViewHolder(
                    this,
                    DetailsBinding(view as MaterialCardView, ivTemplate, tvTemplateTitle, 3)
                )
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ImageTemplateViewHolder
        // Paging returns null for a placeholder position, so an empty ImageTemplate is bound in
        // its place, and a click on that row passes the empty item on.
        val item = getItem(position) ?: ImageTemplate()
        viewHolder.binding.ivTemplate.loadImage(
            item.image,
            R.drawable.image_template_plaveholder
        )
        viewHolder.binding.tvTemplateTitle.text = item.name
        viewHolder.itemView.setOnClickListener { onItemClick(item) }
    }
}
