/*
 * Shows paged posts as selectable cards in a RecyclerView. Binding an item sets its message, loads
 * its first attachment image, and marks it with a blue border and a checked radio when isSelected
 * is true, or a grey border and an unchecked radio otherwise. Row taps go to a ClickDispatcher
 * built from this adapter and the bound item. Items are compared through ItemDiffCallback when
 * pages change.
 */
package app.posts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.ItemDiffCallback
import app.tallano.ClickDispatcher
import app.auth.UiCallback
import app.ui.binding.SelectPostItemBinding
import co.melnoDex.app.data.remote.PostItem
import `in`.converted.flyerz.R
import ui.ViewUtils

class PostsAdapter(val onItemClick: (PostItem?) -> Unit) :
    PagingDataAdapter<PostItem, RecyclerView.ViewHolder>(ItemDiffCallback(14)) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? PostViewHolder)?.apply {
            // A null item, such as a placeholder not yet loaded, skips binding, so the holder
            // keeps whatever it showed before.
            getItem(position)?.let {
                binding.apply {
                    binding.nameView.text = it.message
                    cardLayout.setBackgroundResource(if (it.isSelected) R.drawable.bg_blue_border_22
                    else R.drawable.bg_grey_border_22)
                    ViewUtils.loadImage(
                        ivImage,
                        it.attachment?.data?.firstOrNull(),
                        0,
                        30
                    )
                    binding.selectRadio.isChecked = it.isSelected
                }
                // The listener is rebuilt on every bind so it always carries the item now shown in
                // this row.
                binding.rootLayout.setOnClickListener(ClickDispatcher(15, this@PostsAdapter, it))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every view type inflates the same layout; false leaves attaching the view to
        // RecyclerView.
        return PostViewHolder(this, SelectPostItemBinding.inflate(inflater, parent, false))
    }
}
