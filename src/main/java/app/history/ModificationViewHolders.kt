package app.history

import androidx.recyclerview.widget.RecyclerView
import `in`.converted.flyerz.databinding.VideoModificationsImagesListItemBinding
import `in`.converted.flyerz.databinding.VideoModificationsListItemBinding

/** Row of an image modification; its Select button asks for a photo for this position. */
class ImageModificationViewHolder(val binding: VideoModificationsImagesListItemBinding) :
    RecyclerView.ViewHolder(binding.root)

/** Row of a text modification. */
class TextModificationViewHolder(val binding: VideoModificationsListItemBinding) :
    RecyclerView.ViewHolder(binding.root)
