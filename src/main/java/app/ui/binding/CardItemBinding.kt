package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

/**
 * Binding of a selectable card row with an icon and a name: video_aspect_ratio_list_item
 * (variant 0) and video_platform_list_item (variant 1).
 */
class CardItemBinding(
    private val rootView: MaterialCardView,
    val card: MaterialCardView,
    val icon: ImageView,
    val nameText: TextView,
    val variant: Int,
) : ViewBinding {

    override fun getRoot(): View = rootView
}
