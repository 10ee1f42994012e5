/*
 * Wraps an already inflated ad preview card. The companion's bind looks up each child by id and
 * passes the views to the private constructor, so bind is the only way to get an instance. The
 * root is kept private and reached only through getRoot.
 */
package app.ui.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import `in`.converted.flyerz.R

/** Binding of an included ad preview card (l_ad): the post text and image, the ad number and date, and its buttons. */
class AdPreviewBinding private constructor(
    private val rootView: View,
    val buttonContainer: View,
    val postText: TextView,
    val imageCard: View,
    val postImage: ImageView,
    val adNumberText: TextView,
    val dateText: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Lets Java callers write AdPreviewBinding.bind(view) instead of going through Companion.
         */
        @JvmStatic
        fun bind(view: View): AdPreviewBinding {
            // T is inferred from each constructor parameter, so the lookup is cast to that widget
            // type. A missing id throws NullPointerException with the resource name. The lookups
            // run in argument order, so the first missing view stops the build.
            fun <T : View> requireView(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return AdPreviewBinding(
                view,
                requireView(R.id.ll_buttons),
                requireView(R.id.tv_message),
                requireView(R.id.cv_image),
                requireView(R.id.iv_image),
                requireView(R.id.tv_ad_number),
                requireView(R.id.tv_date_value),
            )
        }
    }
}
