/*
 * Shows the screen that starts image creation. onCreateView inflates the layout and checks the
 * required views in order: animation, start button, action layout, scroll view, toolbar, subtitle
 * and title. It throws naming the first one that is absent. onViewCreated wires the start button
 * to open the image-creation container and the toolbar's primary view to a back press. The binding
 * exists only between onCreateView and onDestroyView.
 */
package app.imagecreation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.ui.binding.DetailsBinding
import app.ui.binding.StartImageCreationBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import `in`.converted.flyerz.R

class StartImageCreationFragment : Fragment() {

    /**
     * Non-null only from onCreateView until onDestroyView, which is why onViewCreated can use the
     * !! operator on it.
     */
    private var binding: StartImageCreationBinding? = null

    companion object {
        const val defaultTab = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.start_image_creation_fragment, container, false)
        // Id of the first required child view that is missing
        var missingId = R.id.animationView
        // For example, if the scroll view is absent, missingId holds layout_scroll when the
        // exception is thrown.
        if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animationView) != null) {
            missingId = R.id.btn_start
            val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_start)
            if (button != null) {
                missingId = R.id.layout_action
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_action) != null) {
                    missingId = R.id.layout_scroll
                    if (ViewBindings.findChildViewById<ScrollView>(view, R.id.layout_scroll) != null) {
                        missingId = R.id.toolbar
                        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                        if (toolbarView != null) {
                            val toolbarBinding = DetailsBinding.bind(toolbarView)
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_subtitle) != null) {
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                                    val root = view as ConstraintLayout
                                    // Only the root, the button and the toolbar binding are kept.
                                    // The other views are checked for presence and then dropped.
                                    binding = StartImageCreationBinding(root, button, toolbarBinding, 0)
                                    return root
                                }
                                missingId = R.id.tv_title
                            } else {
                                missingId = R.id.tv_subtitle
                            }
                        }
                    }
                }
            }
        }
        // The resource name is looked up only on this failure path, to make the error message
        // readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            button.setOnClickListener(
                StartFragmentClickListener(
                    this@StartImageCreationFragment,
                    0
                )
            )
            // The toolbar's primary view goes back through the dispatcher, so any registered back
            // callback handles it first.
            toolbarBinding.primaryView.setOnClickListener(
                StartFragmentClickListener(
                    this@StartImageCreationFragment, 1
                )
            )
        }
    }
}
