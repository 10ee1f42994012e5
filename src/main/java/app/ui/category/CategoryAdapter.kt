/*
 * Shows categories as image-and-title tiles in a RecyclerView backed by a plain items list. Each
 * tile's look comes from its item's isSelected flag, and a tap goes through ClickDispatcher with
 * the holder's adapter and item. The adapter does no diffing, and assigning items does not notify
 * it by itself.
 */
package app.ui.category

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.tallano.ClickDispatcher
import app.ui.binding.ImageMessageBinding
import co.melnoDex.app.data.remote.CategoryResponse
import views.ViewInflater
import `in`.converted.flyerz.R
import ui.ViewUtils

class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read by both getItemCount and onBindViewHolder; replacing the list alone does not refresh
     * the views.
     */
    var items: List<CategoryResponse> = listOf()
    var onItemClick: (CategoryResponse) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.item_fb_page_category, parent, false)
        // Id of the child view looked up last, reported if it is missing
        var missingId = R.id.cl_container
        // missingId tracks the view about to be looked up, so the exception names the first of
        // cl_container, iv_image or tv_name that is absent.
        val layoutView = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_container)
        if (layoutView != null) {
            missingId = R.id.iv_image
            val firstChild = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_image)
            if (firstChild != null) {
                missingId = R.id.tv_name
                val secondChild = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
                if (secondChild != null) {
                    // The inflated view must be a ConstraintLayout; the cast throws otherwise.
                    val binding = ImageMessageBinding(view as ConstraintLayout, layoutView, firstChild, secondChild, 5)
                    return ContentBinding(this, binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ContentBinding holders are bound; any other holder is left as is.
        if (holder is ContentBinding) {
            val item = items[position]
            val binding = holder.binding
            (binding.secondaryView as TextView).text = item.title
            val imageView = binding.primaryView as AppCompatImageView
            ViewUtils.loadImage(imageView, item.image)

            // isSelected is compared with true, so null counts as not selected.
            if (item.isSelected == true) {
                val color = ContextCompat.getColor(binding.constraintRoot.context, R.color.white)
                val paint = Paint()
                // SRC_ATOP paints the chosen color over the image's drawn pixels and keeps their
                // transparency, so the icon takes the same color as the title.
                paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                imageView.setLayerPaint(paint)
                (binding.secondaryView as TextView).setTextColor(color)
                (binding.contentView as ConstraintLayout).setBackgroundResource(R.drawable.bg_blue2_22)
            } else {
                // Unselected tiles use color_14286C for both the icon tint and the title, on a
                // grey bordered background.
                val color = ContextCompat.getColor(binding.constraintRoot.context, R.color.color_14286C)
                val paint = Paint()
                paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                imageView.setLayerPaint(paint)
                (binding.secondaryView as TextView).setTextColor(color)
                (binding.contentView as ConstraintLayout).setBackgroundResource(R.drawable.bg_grey_border_22)
            }

            // Every bind replaces the listener, so a recycled tile reports its current item.
            binding.constraintRoot.setOnClickListener(ClickDispatcher(20, holder.adapter, item))
        }
    }

    override fun getItemCount(): Int = items.size
}

/** A category tile row of [adapter]. */
class ContentBinding(val adapter: CategoryAdapter, val binding: ImageMessageBinding) : RecyclerView.ViewHolder(binding.root)
