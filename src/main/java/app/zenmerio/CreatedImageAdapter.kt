/*
 * Shows each created image as a paged list row: a Glide-loaded picture, its name, and a coloured
 * status label. onCreateViewHolder inflates my_created_images_list_item and checks that every
 * required child view exists before wrapping them in an ImageViewHolder. onBindViewHolder reads a
 * CreatedImage from the paging data and uses its status id to choose which image view is visible
 * and how the label looks. Row taps go to the onItemClick callback the owner passes in.
 * ImageDiffCallback decides how rows change when new paging data arrives.
 */
package app.zenmerio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdReferenceBinding
import co.melnoDex.app.data.remote.imageCreation.CreatedImage
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import `in`.converted.flyerz.R

/**
 * The onItemClick callback receives the CreatedImage bound to the tapped row. Paging and diffing
 * come from PagingDataAdapter with ImageDiffCallback.
 */
class CreatedImageAdapter(
    val onItemClick: (CreatedImage) -> Unit
) : PagingDataAdapter<CreatedImage, ImageViewHolder>(ImageDiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.my_created_images_list_item, parent, false)
        // missingId is moved forward before each lookup. When a lookup returns null, the nested
        // ifs fall through to the throw below with the id that failed. For example, if tv_status
        // is absent, missingId is still R.id.tv_status, and the message names that resource.
        var missingId = R.id.iv_placeholder
        val ivPlaceholder = ViewBindings.findChildViewById(view, R.id.iv_placeholder) as ImageView?
        if (ivPlaceholder != null) {
            missingId = R.id.iv_template
            val ivTemplate = ViewBindings.findChildViewById(view, R.id.iv_template) as ImageView?
            if (ivTemplate != null) {
                missingId = R.id.layout_image
                val layoutImage = ViewBindings.findChildViewById(view, R.id.layout_image) as ConstraintLayout?
                if (layoutImage != null) {
                    missingId = R.id.tv_status
                    val tvStatus = ViewBindings.findChildViewById(view, R.id.tv_status) as TextView?
                    if (tvStatus != null) {
                        missingId = R.id.tv_template_title
                        val tvTemplateTitle = ViewBindings.findChildViewById(view, R.id.tv_template_title) as TextView?
                        if (tvTemplateTitle != null) {
                            // The root view is cast to MaterialCardView, so the layout's root must
                            // be a MaterialCardView or this line throws ClassCastException.
                            val binding = AdReferenceBinding(
                                view as MaterialCardView,
                                ivPlaceholder,
                                ivTemplate,
                                layoutImage,
                                tvStatus,
                                tvTemplateTitle
                            )
                            return ImageViewHolder(this, binding)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The fallback lets a row that is not loaded yet still bind, using a default-constructed
        // CreatedImage.
        val image = getItem(position) ?: CreatedImage() // items not loaded yet come as null
        // Bind image using Glide
        Glide.with(holder.itemView.context)
            .load(image.url)
            .placeholder(R.drawable.image_template_plaveholder)
            .into(holder.binding.ivTemplate as ImageView)

        // Set template name
        (holder.binding.tvTemplateTitle as TextView).text = image.name
        // Each bind replaces the listener, so a recycled row reports the image it currently shows
        // rather than an earlier one.
        holder.itemView.setOnClickListener {
            onItemClick.invoke(image)
        }
        val context = holder.itemView.context
        // If status is null, the status label is hidden and the placeholder is shown.
        (holder.binding.tvStatus as TextView).visibility =
            if (image.status == null) View.INVISIBLE else View.VISIBLE
        // With a null status, the label is hidden and the placeholder replaces the Glide image.
        if (image.status == null) {
            (holder.binding.ivPlaceholder as ImageView).visibility = View.VISIBLE
            (holder.binding.ivTemplate as ImageView).visibility = View.GONE
        }
        image.status?.let {
            // Only ids 1 and 2 have their own branches: 1 uses the pending text and colours, 2 the
            // success ones. Every other id, such as 3, falls to the failed branch.
            when (it.id) {
                1 -> {
                    (holder.binding.ivPlaceholder as ImageView).visibility = View.VISIBLE
                    (holder.binding.ivTemplate as ImageView).visibility = View.GONE
                    val tvStatus = holder.binding.tvStatus as TextView
                    tvStatus.text =
                        holder.itemView.resources.getString(R.string.media_creation_status_pending)
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_EC8E00))
                    tvStatus.backgroundTintList =
                        ContextCompat.getColorStateList(context, R.color.color_FFFBEB)
                }

                // Only the success branch shows the loaded image. Every other branch keeps the
                // placeholder visible and the image gone.
                2 -> {
                    (holder.binding.ivPlaceholder as ImageView).visibility = View.GONE
                    (holder.binding.ivTemplate as ImageView).visibility = View.VISIBLE
                    val tvStatus = holder.binding.tvStatus as TextView
                    tvStatus.text =
                        holder.itemView.resources.getString(R.string.media_creation_status_success)
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_008A49))
                    tvStatus.backgroundTintList =
                        ContextCompat.getColorStateList(context, R.color.color_F0FDFA)
                }

                else -> {
                    (holder.binding.ivPlaceholder as ImageView).visibility = View.VISIBLE
                    (holder.binding.ivTemplate as ImageView).visibility = View.GONE
                    val tvStatus = holder.binding.tvStatus as TextView
                    tvStatus.text =
                        holder.itemView.resources.getString(R.string.media_creation_status_failed)
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_EC1354))
                    tvStatus.backgroundTintList =
                        ContextCompat.getColorStateList(context, R.color.color_FFF8F9)
                }
            }
        }
    }
}

/** A created-image row; [binding] names the row's views of my_created_images_list_item. */
class ImageViewHolder(val adapter: CreatedImageAdapter, binding: AdReferenceBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The wrapper exposes the binding's views as plain View, so onBindViewHolder casts them. The
     * views must really be ImageView and TextView, or those casts throw.
     */
    val binding = Views(binding)

    /**
     * Each property takes one view from AdReferenceBinding and gives it the row's id name.
     */
    class Views(binding: AdReferenceBinding) {
        val ivPlaceholder: View = binding.iconView
        val ivTemplate: View = binding.contentView
        val tvStatus: View = binding.subtitleView
        val tvTemplateTitle: View = binding.footerView
    }
}
