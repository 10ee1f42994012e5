/*
 * Hosts the "create new image" and "my images" pages in a ViewPager2, with tab titles supplied
 * through TabLayoutMediator. onCreate reads the "is_go_to_my_images" argument. onCreateView
 * inflates the layout and binds the required views by hand, throwing if any is absent.
 * onViewCreated sets up the pager and tabs, jumps to the second page if asked, and registers a
 * back callback, which onDestroyView removes before clearing the binding. The toolbar's primary
 * view finishes the whole activity.
 */
package app.imagecreation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import app.imagecreation.ContainerBackCallback as c0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.bundle.TabTitleStrategy
import app.ui.binding.DetailsBinding
import app.ui.binding.ViewPagerTabsBinding
import com.google.android.material.tabs.TabLayout
import `in`.converted.flyerz.R
import com.google.android.material.tabs.TabLayoutMediator

class ImageCreationContainerFragment : Fragment() {

    private var binding: ViewPagerTabsBinding? = null
    /**
     * Stays false when the fragment has no arguments or the key is absent.
     */
    private var openMyImagesOnStart: Boolean = false

    /**
     * Assigned only in onViewCreated, so onViewCreated must run before onDestroyView reads it.
     * Reading an unassigned lateinit property throws.
     */
    private lateinit var callback: OnBackPressedCallback

    companion object {
        const val defaultTab = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            openMyImagesOnStart = it.getBoolean("is_go_to_my_images")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.image_creation_container_fragment, container, false)
        // Id of the first required child view that is missing
        var missingId = R.id.images_view_pager
        // Each successful lookup moves missingId on to the next required view, so the exception
        // names the first view that is absent. For example, with no tab layout present, missingId
        // is still tab_layout_images when the throw runs.
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.images_view_pager)
        if (viewPager != null) {
            missingId = R.id.tab_layout_images
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout_images)
            if (tabLayout != null) {
                missingId = R.id.toolbar
                val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                if (toolbarView != null) {
                    val toolbarBinding = DetailsBinding.bind(toolbarView)
                    // The subtitle and title views are checked for presence only and are not
                    // stored in the binding.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_subtitle) != null) {
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                            val root = view as ConstraintLayout
                            binding = ViewPagerTabsBinding(root, viewPager, tabLayout, toolbarBinding)
                            return root
                        }
                        missingId = R.id.tv_title
                    } else {
                        missingId = R.id.tv_subtitle
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        callback.remove()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With type 0, the adapter gives two pages that belong to the child fragment manager and
        // the view lifecycle, so the pages go away together with this view.
        val viewPagerAdapter = ImageCreationPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, 0)
        val list = listOf(getString(R.string.create_new_image), getString(R.string.my_images))

        binding!!.apply {
            viewPager.adapter = viewPagerAdapter
            // Swiping is off, so the page changes only through the tabs or from code.
            viewPager.isUserInputEnabled = false
            if (openMyImagesOnStart) {
                // The switch to page 1 is posted so that it runs on a later pass of the main
                // thread, after the adapter has been set. The true argument makes it a smooth
                // scroll.
                viewPager.post {
                    viewPager.setCurrentItem(1, true)
                }
            }
            // The third argument makes the mediator rebuild the tabs whenever the adapter's data
            // changes.
            TabLayoutMediator(
                tabLayout, viewPager, true, TabTitleStrategy(list, 1)
            ).attach()
            /* Left out: Material internals (a TabLayout member under its obfuscated name, given a class that exists nowhere); see README
            tabLayout.a(LoadingState())
            */
        }

        // The callback is registered with the activity as its lifecycle owner. onDestroyView
        // removes it so that it does not outlive this fragment's view.
        callback = c0_2(this, 4)
        requireActivity().onBackPressedDispatcher.addCallback(
            requireActivity(), callback
        )

        // This ends the host activity rather than popping this fragment.
        binding!!.toolbarBinding.primaryView.setOnClickListener {
            requireActivity().finish()
        }
    }
}
