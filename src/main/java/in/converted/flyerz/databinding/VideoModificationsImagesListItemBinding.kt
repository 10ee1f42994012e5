/*
 * Binds one row of a video template's image modifications: the name text, the picked-image preview
 * and the select button. Only inflate builds it. It passes parent and attachToParent straight to
 * the inflater and then finds the three views under the returned view.
 */
package `in`.converted.flyerz.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import `in`.converted.flyerz.R

/**
 * Binding of video_modifications_images_list_item: an image modification of a video template with
 * its name, the picked image and the pick button.
 */
class VideoModificationsImagesListItemBinding private constructor(
    private val rootView: View,
    val tvName: TextView,
    val ivSelectedImage: ImageView,
    val btnSelectImage: MaterialButton,
) : ViewBinding {

    /**
     * The view returned by the inflater in inflate.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Gives Java callers a static inflate.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VideoModificationsImagesListItemBinding {
            // With attachToParent false, the inflater returns the row root and uses parent only to
            // resolve the row's layout parameters.
            val view = inflater.inflate(R.layout.video_modifications_images_list_item, parent, attachToParent)
            return VideoModificationsImagesListItemBinding(
                view, view.findViewById(R.id.tv_name)!!, view.findViewById(R.id.iv_selected_image)!!,
                view.findViewById(R.id.btn_select_image)!!
            )
        }
    }
}
