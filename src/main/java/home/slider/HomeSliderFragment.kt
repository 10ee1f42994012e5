package home.slider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.dashboard.TrialAdViewModel
import app.ui.base.BaseFragment
import app.ui.binding.ImageModificationItemBinding
import co.melnoDex.app.data.local.entities.Slider
import com.google.gson.reflect.TypeToken
import `in`.converted.flyerz.R
import ui.fromJson

/**
 * Shows one slide; the slide arrives as JSON in the arguments and is drawn in setupViews.
 */
class HomeSliderFragment : BaseFragment() {

    private var binding: ImageModificationItemBinding? = null
    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun setupListeners() {}
    override fun loadData() {}

    /**
     * The parent HomeFragment's shared (activity-scoped) instance, so every slide shares one
     * instance. NONE skips locking, so the first access must stay on one thread.
     */
    val presenter: TrialAdViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[TrialAdViewModel::class.java]
    }

    override fun getViewModel() = presenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home_slider, container, false)
        // The id of the first child view that cannot be found is reported in the exception
        var missingId = R.id.cl_container
        val containerLayout = ViewBindings.findChildViewById(view, R.id.cl_container) as ConstraintLayout?
        if (containerLayout != null) {
            missingId = R.id.iv_background
            val backgroundView = ViewBindings.findChildViewById(view, R.id.iv_background) as ImageView?
            if (backgroundView != null) {
                missingId = R.id.iv_img
                val imageView = ViewBindings.findChildViewById(view, R.id.iv_img) as ImageView?
                if (imageView != null) {
                    missingId = R.id.tv_description
                    val descriptionView = ViewBindings.findChildViewById(view, R.id.tv_description) as TextView?
                    if (descriptionView != null) {
                        missingId = R.id.tv_know_more
                        val knowMoreView = ViewBindings.findChildViewById(view, R.id.tv_know_more) as TextView?
                        if (knowMoreView != null) {
                            missingId = R.id.tv_title
                            val titleView = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                            if (titleView != null) {
                                // The layout root must be a FrameLayout, otherwise this cast
                                // throws.
                                val root = view as FrameLayout
                                binding = ImageModificationItemBinding(
                                    root,
                                    containerLayout,
                                    backgroundView,
                                    imageView,
                                    descriptionView,
                                    knowMoreView,
                                    titleView
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Throwing here makes a layout that lacks one of these views fail at inflation rather than
        // later.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the views are not held after they are destroyed. setupViews reads binding
        // with !!, so it must run only while the view exists.
        binding = null
    }

    override fun setupViews() {
        // With no arguments, or when the JSON gives no Slider, the views keep their inflated
        // content.
        val args = arguments ?: return
        val sliderToJson = args.getString("EXTRA_SLIDER")
        // The TypeToken names Slider as the type fromJson should produce.
        val type = object : TypeToken<Slider>() {}.type
        val slider = sliderToJson.fromJson(type) as Slider?
        if (slider != null) {
            val binding = this.binding!!
            (binding.titleView as TextView).setText(slider.title)
            (binding.imageView as ImageView).setImageResource(slider.img)
            binding.descriptionView.setText(slider.description)
            (binding.containerLayout as ConstraintLayout).setBackgroundResource(slider.background)
            (binding.knowMoreView as TextView).setOnClickListener { }
        }
    }


}
