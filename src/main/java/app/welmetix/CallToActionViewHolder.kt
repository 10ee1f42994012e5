package app.welmetix

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PixelAttributeItemBinding

/** A call-to-action row; its title shows the action's name. */
class CallToActionViewHolder(val binding: PixelAttributeItemBinding) : RecyclerView.ViewHolder(binding.root)

internal val PixelAttributeItemBinding.titleText: TextView get() = tvTitle
