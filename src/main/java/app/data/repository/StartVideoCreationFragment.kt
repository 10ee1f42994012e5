/*
 * Start screen that inflates the start video creation layout, checks each required child view by
 * hand and wraps them in a StartImageCreationBinding. onCreateView must return normally before
 * onViewCreated runs; that method wires the start button to open the creation tabs and the
 * toolbar's primary view to go back. onDestroyView clears the binding so the view is not held
 * after it is destroyed.
 */
package app.data.repository

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import android.widget.TextView
import app.ui.binding.DetailsBinding
import app.ui.binding.StartImageCreationBinding
import `in`.converted.flyerz.R

class StartVideoCreationFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding : StartImageCreationBinding? = null

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View {
        val view = inflater.inflate(R.layout.start_video_creation_fragment, container, false)
        // id always names the view being checked, so a failed lookup can report which view is
        // missing.
        var id = R.id.animationView
        if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animationView) != null) {
            id = R.id.btn_start
            val button : MaterialButton? = ViewBindings.findChildViewById(view, R.id.btn_start)
            if (button != null) {
                id = R.id.layout_action
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_action) != null) {
                    id = R.id.layout_scroll
                    if (ViewBindings.findChildViewById<ScrollView>(view, R.id.layout_scroll) != null) {
                        id = R.id.toolbar
                        val nvI2 : View? = ViewBindings.findChildViewById(view, R.id.toolbar)
                        if (nvI2 != null) {
                            // Toolbar children get their own nested binding; tv_subtitle and
                            // tv_title are only checked for presence.
                            val toolbarBinding = DetailsBinding.bindToolbar(nvI2)
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_subtitle) != null) {
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                                    // The root of the layout must be a ConstraintLayout, or this
                                    // cast throws.
                                    val root = view as ConstraintLayout
                                    binding = StartImageCreationBinding(root, button, toolbarBinding, 1)
                                    return root
                                }
                                id = R.id.tv_title
                            } else {
                                id = R.id.tv_subtitle
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; for example, a missing btn_start puts
        // btn_start's full resource name in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null;
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! depends on onCreateView having returned normally; code 0 opens the tabs and code
        // 1 goes back.
        binding!!.run {
            button.setOnClickListener(NavigationClickListener(this@StartVideoCreationFragment, 0))
            toolbarBinding.run {
                primaryView.setOnClickListener(NavigationClickListener(this@StartVideoCreationFragment, 1))
            }
        }
    }

}
