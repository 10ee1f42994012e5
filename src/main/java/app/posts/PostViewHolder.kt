package app.posts

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SelectPostItemBinding

/**
 * Row of [PostsAdapter]: one post with its image, text and selection radio.
 */
class PostViewHolder(val adapter: PostsAdapter, val binding: SelectPostItemBinding) :
    RecyclerView.ViewHolder(binding.root)
