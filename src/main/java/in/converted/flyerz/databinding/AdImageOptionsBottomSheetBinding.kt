/*
 * Wraps an already inflated ad_image_options_bottom_sheet view. bind finds the edit-photo and
 * pick-media texts by id, and a missing one fails at once through !!. getRoot returns the view
 * passed in.
 */
package `in`.converted.flyerz.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import `in`.converted.flyerz.R

/**
 * Binding of ad_image_options_bottom_sheet: edit the current photo or pick other media.
 */
class AdImageOptionsBottomSheetBinding private constructor(
    private val rootView: View,
    val tvEditPhoto: TextView,
    val tvPickMedia: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): AdImageOptionsBottomSheetBinding =
            AdImageOptionsBottomSheetBinding(view, view.findViewById(R.id.tv_edit_photo)!!, view.findViewById(R.id.tv_pick_media)!!)
    }
}
