/*
 * Shows paged posts in a RecyclerView as selectable cards, each with an image, an expandable
 * description, a media-type badge and a radio button. onCreateViewHolder inflates the row,
 * resolves every required child into a TargetsSheetBinding and wraps it in a PostViewHolder.
 * onBindViewHolder then copies one PostItem into those views. The expand flag and the selection
 * flag are stored on the PostItem objects themselves, so they survive recycling and rebinding. A
 * row tap goes to PostViewHolder.selectItem, which updates selection across the loaded snapshot
 * and then calls onItemClick.
 */
package app.post

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingDataAdapter
import app.adapters2.ItemDiffCallback
import app.catalog.PostsSelectionHandler
import app.ui.binding.TargetsSheetBinding
import co.melnoDex.app.data.remote.PostItem
import `in`.converted.flyerz.R
import ui.loadImage
import ui.setExpandableText

class PostAdapter(onItemClick: PostsSelectionHandler) : PagingDataAdapter<PostItem, RecyclerView.ViewHolder>(ItemDiffCallback(4)) {

  /**
   * The constructor's handler, kept as a function; PostViewHolder.selectItem calls it after the
   * selection flags change.
   */
  val onItemClick: (PostItem) -> Any? = onItemClick

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_post, parent, false)
    // id of the view being looked up, reported if it is missing
    var id = R.id.barrier
    // Lookups run in a fixed order, and each runs only if the previous one found its view, so id
    // names the first child that is missing.
    val barrier = ViewBindings.findChildViewById(view, R.id.barrier) as Barrier?
    if (barrier != null) {
      id = R.id.cl_container
      val containerLayout = ViewBindings.findChildViewById(view, R.id.cl_container) as ConstraintLayout?
      if (containerLayout != null) {
        // The root itself must be a ConstraintLayout, or this cast fails.
        val rootLayout = view as ConstraintLayout
        id = R.id.cv_image
        val imageCard = ViewBindings.findChildViewById(view, R.id.cv_image) as CardView?
        if (imageCard != null) {
          id = R.id.iv_image
          val imageView = ViewBindings.findChildViewById(view, R.id.iv_image) as ImageView?
          if (imageView != null) {
            id = R.id.iv_type
            val typeView = ViewBindings.findChildViewById(view, R.id.iv_type) as ImageView?
            if (typeView != null) {
              id = R.id.rb_select
              val selectButton = ViewBindings.findChildViewById(view, R.id.rb_select) as RadioButton?
              if (selectButton != null) {
                id = R.id.tv_description
                val descriptionView = ViewBindings.findChildViewById(view, R.id.tv_description) as TextView?
                if (descriptionView != null) {
                  id = R.id.tv_disclaimer
                  val disclaimerView = ViewBindings.findChildViewById(view, R.id.tv_disclaimer) as AppCompatTextView?
                  if (disclaimerView != null) {
                    // The inflated root is passed for two of the binding's parameters.
                    val binding = TargetsSheetBinding(
                      rootLayout, barrier, containerLayout, rootLayout, imageCard, imageView,
                      typeView, selectButton, descriptionView, disclaimerView,
                    )
                    return PostViewHolder(this, binding)
                  }
                }
              }
            }
          }
        }
      }
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder !is PostViewHolder) return
    // getItem can return null, for example for a paging placeholder; then nothing below runs and
    // the row keeps whatever was bound to it before.
    val item = getItem(position)
    item?.let {
      holder.binding.itemLayout.tag = it.id
      // A null message is shown as empty text. The toggle flips the flag on the item and rebinds
      // only this row, using the holder's position at click time rather than the captured one.
      holder.binding.tvDescription.setExpandableText(it.message ?: "", it.isAllDescriptionShown,
                                    {
                                      it.isAllDescriptionShown = !it.isAllDescriptionShown
                                      notifyItemChanged(holder.bindingAdapterPosition)
                                    })
      holder.binding.cardView.setBackgroundResource(if (it.isSelected) R.drawable.bg_blue_border_22 else R.drawable.bg_grey_border_22)
      val mediaType = it.attachment?.type
      holder.binding.ivImage.loadImage(it.attachment?.data?.firstOrNull(), 0, 14)
      // Reset first, because a recycled holder may still show the previous row's badge.
      holder.binding.ivType.isVisible = false
      // Video takes precedence over count. A video with several data entries gets the video icon,
      // three non-video entries get the photos icon, and a single non-video entry gets no badge.
      val icon = when {
        mediaType == "video"                         -> R.drawable.ic_video
        (it.attachment?.data?.size ?: 0) > 1         -> R.drawable.ic_photos_icon
        else                                         -> null
      }
      icon?.let { iconRes ->
        holder.binding.ivType.isVisible = true
        holder.binding.ivType.setImageResource(iconRes)
      }

      // A post that lacks a non-blank message or any attachment data shows the disclaimer and a
      // description at 0.6 alpha; selectItem also ignores taps on such posts.
      holder.binding.tvDisclaimer.isVisible = !PostViewHolder.hasContent(it)
      holder.binding.tvDescription.alpha = if (PostViewHolder.hasContent(it)) 1f else 0.6f
      holder.binding.selectionView.isChecked = it.isSelected
      holder.binding.rootLayout.setOnClickListener { _ ->
        holder.selectItem(it)
      }
    }
  }
}
