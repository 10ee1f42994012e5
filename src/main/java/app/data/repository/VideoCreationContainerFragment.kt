/*
 * Hosts a two-tab pager for a new video and my videos, shown under a toolbar. onCreate reads
 * whether to open on the second tab. onCreateView checks the required views and builds a
 * ViewPagerTabsBinding. onViewCreated attaches the adapter, the tab titles, a back-press callback
 * and a toolbar click handler. onDestroyView removes the callback and drops the binding, so each
 * new view registers a fresh callback.
 */
package app.data.repository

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
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.bundle.TabTitleStrategy
import app.imagecreation.ImageCreationPagerAdapter
import app.ui.binding.DetailsBinding
import app.ui.binding.ViewPagerTabsBinding
import app.ui.clicks2.SwitchClickListener
import `in`.converted.flyerz.R

class VideoCreationContainerFragment : Fragment() {
    private var binding: ViewPagerTabsBinding? = null
    /**
     * Stays false when the fragment has no arguments.
     */
    private var goToMyVideos: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the elvis returns early and keeps the false default; getBoolean
        // yields false when the key is absent.
        goToMyVideos = arguments?.getBoolean(KEY_GO_TO_MY_VIDEOS) ?: return
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.video_creation_container_fragment, container, false)
        // id names the view under check, so a failed lookup reports it.
        var id = R.id.tab_layout_videos
        val tabLayout: TabLayout? = ViewBindings.findChildViewById(view, R.id.tab_layout_videos)
        if (tabLayout != null) {
            id = R.id.toolbar
            val toolbar: View? = ViewBindings.findChildViewById(view, R.id.toolbar)
            if (toolbar != null) {
                val toolbarBinding = DetailsBinding.bindToolbar(toolbar)
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_subtitle) != null) {
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                        val videos: ViewPager2? = ViewBindings.findChildViewById(view, R.id.videos_view_pager)
                        if (videos != null) {
                            val root = view as ConstraintLayout
                            binding = ViewPagerTabsBinding(root, tabLayout, toolbarBinding, videos)
                            return root
                        }
                        id = R.id.videos_view_pager
                    } else {
                        id = R.id.tv_title
                    }
                } else {
                    id = R.id.tv_subtitle
                }
            }
        }
        // Reached only when a required view is missing, and the message carries its resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // callback is lateinit and set only in onViewCreated, so this step assumes onViewCreated
        // has run; removing it keeps stale callbacks off the activity's dispatcher.
        callback.remove()
        binding = null;
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageCreationAdapter = ImageCreationPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, 2)
        val tabNames = listOf(getString(R.string.new_video), getString(R.string.my_videos))
        binding!!.run {
            viewPager.run {
                adapter = imageCreationAdapter
                // Swiping is off, so pages change only through tabs or code.
                isUserInputEnabled = false

                if (goToMyVideos) {
                    // Posted so the switch runs on a later pass of the message queue, after the
                    // adapter is set; false skips the scroll animation.
                    post { setCurrentItem(1, false) }
                }
            }

            val configurationStrategy = TabTitleStrategy(tabNames, 2)

            // The true flag lets the mediator refresh the tabs when the adapter changes; the
            // strategy takes its titles from tabNames.
            val mediator = TabLayoutMediator(tabLayout, viewPager, true, configurationStrategy)
            mediator.attach()


            callback = c0_2(this@VideoCreationContainerFragment, 5)
            // The activity is the lifecycle owner, so the callback would outlive this view unless
            // onDestroyView removes it.
            requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), callback)

            toolbarBinding.run {
                primaryView.setOnClickListener(SwitchClickListener(this@VideoCreationContainerFragment, 15))
            }
        }
    }

    private lateinit var callback : OnBackPressedCallback

    companion object {
        const val KEY_GO_TO_MY_VIDEOS = "go_to_my_videos"
    }
}
