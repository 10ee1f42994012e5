/*
 * Inflates the image-creation screen, optionally attaches it, and resolves its views once. The
 * toolbar, template, picked image and both buttons are exposed, and the main, loading and error
 * layouts are separate fields. The nested error binding looks up its message and retry views only
 * inside the error layout. Any missing id stops inflate with a NullPointerException from !!.
 */
package `in`.converted.flyerz.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding.DetailsBinding
import com.google.android.material.button.MaterialButton
import `in`.converted.flyerz.R

/**
 * Binding of create_image_fragment: the template, the picked image, the pick and design buttons,
 * and the main, loading and error layouts.
 */
class CreateImageFragmentBinding private constructor(
    private val rootView: View,
    val toolbar: DetailsBinding,
    val ivTemplate: ImageView,
    val ivSelectedImage: ImageView,
    val btnPickImage: MaterialButton,
    val btnDesignImage: MaterialButton,
    val layoutMain: View,
    val layoutLoading: View,
    val layoutError: ErrorLayoutBinding,
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The included error layout: its message and the retry footer. */
    class ErrorLayoutBinding(private val rootView: View, val subtitleView: TextView, val footerView: View) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): CreateImageFragmentBinding {
            // Inflating against container with attach set to false returns the layout root itself,
            // not the container, and still gives the root layout params from container; attaching
            // is then done by hand.
            val view = inflater.inflate(R.layout.create_image_fragment, container, false)
            // When attachToRoot is true but container is null, the view is left unattached and no
            // error is raised.
            if (attachToRoot) container?.addView(view)
            // The message and retry views are searched inside this view rather than the whole
            // screen, so an id reused elsewhere in create_image_fragment cannot be picked up by
            // mistake.
            val error = view.findViewById<View>(R.id.layout_error)!!
            return CreateImageFragmentBinding(
                view,
                DetailsBinding.bindToolbar(view.findViewById(R.id.toolbar)!!),
                view.findViewById(R.id.iv_template)!!,
                view.findViewById(R.id.iv_selected_image)!!,
                view.findViewById(R.id.btn_pick_image)!!,
                view.findViewById(R.id.btn_design_image)!!,
                view.findViewById(R.id.layout_main)!!,
                view.findViewById(R.id.layout_loading)!!,
                ErrorLayoutBinding(error, error.findViewById(R.id.tv_subtitle)!!, error.findViewById(R.id.tv_retry)!!),
            )
        }
    }
}
