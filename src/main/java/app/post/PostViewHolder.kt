/*
 * Binds one post row and performs single selection among the posts the adapter has loaded.
 */
package app.post

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TargetsSheetBinding
import co.melnoDex.app.data.remote.PostItem

/**
 * ViewHolder for [PostItem].
 */
class PostViewHolder(
  private val adapter: PostAdapter,
  val binding: TargetsSheetBinding,
) : RecyclerView.ViewHolder(binding.rootLayout) {


  fun selectItem(item: PostItem) {
    if (!hasContent(item)) return
    // Every loaded post except the tapped one is unselected, then all rows redraw.
    adapter.snapshot().forEach { post2 -> post2?.isSelected = post2?.id == item.id }
    adapter.notifyDataSetChanged()
    adapter.onItemClick(item)
  }

  companion object {
    fun hasContent(item: PostItem): Boolean =
      !item.message.isNullOrBlank() && !item.attachment?.data.isNullOrEmpty()
  }
}
