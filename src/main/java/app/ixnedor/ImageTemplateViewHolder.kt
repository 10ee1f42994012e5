/*
 * Holds an image template row. Two extension properties read the shared DetailsBinding's primary
 * and secondary views as the template's image and title, and each cast throws if the layout puts
 * another view type there.
 */
package app.ixnedor

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DetailsBinding

/** An image template row (image_templates_list_item, the shared binding's variant 3). */
class ImageTemplateViewHolder(val adapter: RecyclerView.Adapter<*>, val binding: DetailsBinding) :
    RecyclerView.ViewHolder(binding.root)

internal val DetailsBinding.ivTemplate get() = primaryView as ImageView
internal val DetailsBinding.tvTemplateTitle get() = secondaryView as TextView
