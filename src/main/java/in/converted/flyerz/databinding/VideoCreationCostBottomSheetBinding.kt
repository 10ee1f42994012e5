/*
 * Binds the video-cost sheet: a continue button, close and preview images, and nine text fields
 * for prices, currencies and free-video counts. The private constructor leaves inflate as the only
 * builder. inflate inflates the layout without a parent and resolves all eleven views by id. Each
 * !! makes a missing id fail at once.
 */
package `in`.converted.flyerz.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import `in`.converted.flyerz.R

/**
 * Binding of video_creation_cost_bottom_sheet: the cost of a video paid by a free trial, with
 * Continue and close.
 */
class VideoCreationCostBottomSheetBinding private constructor(
    private val rootView: View,
    val btnContinue: MaterialButton,
    val ivClose: ImageView,
    val ivSelectedImage: ImageView,
    val ivTemplate: ImageView,
    val tvVideoCost: TextView,
    val tvCurrency: TextView,
    val tvFreeVideos: TextView,
    val tvFreeVideosLeft: TextView,
    val tvTotalCost: TextView,
    val tvOriginalPrice: TextView,
    val tvTotalCurrency: TextView,
) : ViewBinding {

    /**
     * The root inflated by inflate, with no parent.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Exposes inflate to Java as a static method.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): VideoCreationCostBottomSheetBinding {
            val view = inflater.inflate(R.layout.video_creation_cost_bottom_sheet, null, false)
            // Arguments must follow the constructor's order. Most are TextViews, so swapping two
            // ids still compiles but puts text in the wrong field.
            return VideoCreationCostBottomSheetBinding(
                view, view.findViewById(R.id.btn_continue)!!, view.findViewById(R.id.iv_close)!!,
                view.findViewById(R.id.iv_selected_image)!!, view.findViewById(R.id.iv_template)!!,
                view.findViewById(R.id.tv_video_cost)!!, view.findViewById(R.id.tv_currency)!!,
                view.findViewById(R.id.tv_free_videos)!!, view.findViewById(R.id.tv_free_videos_left)!!,
                view.findViewById(R.id.tv_total_cost)!!, view.findViewById(R.id.tv_original_price)!!,
                view.findViewById(R.id.tv_total_currency)!!
            )
        }
    }
}
