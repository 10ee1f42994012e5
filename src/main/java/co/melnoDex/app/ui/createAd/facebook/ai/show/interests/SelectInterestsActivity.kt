/*
 * Runs a screen for choosing interests, with a tab strip over a ViewPager2. onCreate inflates
 * activity_select_interests, checks that each required child view exists in a fixed order and
 * builds the binding before passing on to the base activity's onCreate. setupViews attaches a
 * TabPagerAdapter built from the intent extras, links the tabs to the pager with a
 * TabLayoutMediator and picks the starting tab from the InterestsEntity in those same extras.
 * setupObservers gives the toolbar view and the save button a SelectInterestsClickListener with
 * indexes 0 and 1. loadData does nothing, and the view model is made by a lazy on first read.
 */
package co.melnoDex.app.ui.createAd.facebook.ai.show.interests

import ad.onboarding.ViewModelProvider
import args.AdDetailsArgs
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.adapters2.TabPagerAdapter
import app.ui.base.BaseViewModel
import app.ui.binding.MultiTypeBinding
import databinding.ToolbarBinding
import app.ui.callbacks.TaggedCallback
import co.melnoDex.app.data.local.entities.InterestsEntity
import com.google.android.material.tabs.TabLayout
import `in`.converted.flyerz.R
import interests.InterestsViewModel
import interests.SelectInterestsClickListener
import com.google.android.material.tabs.TabLayoutMediator

class SelectInterestsActivity : app.ui.base.BaseActivity() {

    companion object {
        @JvmField
        val defaultTabIndex = 0
    }

    /**
     * With NONE the lazy does not lock, so it must first be read from one thread; the value is
     * cast to InterestsViewModel on every read.
     */
    private val viewModelLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, ViewModelProvider(this, 12))

    lateinit var binding: MultiTypeBinding

    override fun getViewModel(): BaseViewModel {
        return viewModelLazy.value as InterestsViewModel
    }

    override fun setupObservers() {
        ((binding.footerHolder as ToolbarBinding).primaryView as AppCompatImageView)
            .setOnClickListener(SelectInterestsClickListener(this, 0))
        (binding.primaryView as AppCompatButton).setOnClickListener(SelectInterestsClickListener(this, 1))
    }

    override fun loadData() {

    }

    lateinit var adapter: TabPagerAdapter

    override fun setupViews() {
        // The adapter gets the same extras that are read below to choose the starting tab.
        val pagerAdapter = TabPagerAdapter(this, intent.extras)
        val pager = binding.listView as ViewPager2
        pager.adapter = pagerAdapter
        var suggestedIndex = 0
        // With swiping turned off, pages change only through tab selection or code.
        pager.isUserInputEnabled = false
        // The pager keeps up to two pages on each side of the current one alive, so switching tabs
        // does not rebuild them.
        pager.offscreenPageLimit = 2
        adapter = pagerAdapter

        val tabs = binding.tertiaryView as TabLayout
        // The false turns off autoRefresh, so the tabs are not rebuilt when the adapter's data
        // changes. TaggedCallback with tag 19 is called once for each tab to set it up.
        TabLayoutMediator(tabs, pager, false, TaggedCallback(this, 19)).attach()

        val extras = intent?.extras
        if (extras != null) {
            val entity: InterestsEntity? = AdDetailsArgs.getInterestsEntity(extras)
            // Null extras, a null entity or an entity with isSuggestedSelected false all leave
            // suggestedIndex at 0, which selects tab 1.
            if (entity != null && entity.isSuggestedSelected) {
                suggestedIndex = 1
            }
        }
        // Tab 0 when suggested interests are selected, tab 1 otherwise
        tabs.selectTab(tabs.getTabAt(suggestedIndex xor 1), true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.activity_select_interests, null, false)
        // Holds the id of the view being looked up, for the error message
        var missingId = R.id.btn_save
        // Each lookup sets missingId first. For example, if everything up to tv_title is found but
        // tv_title_2 is not, the message names tv_title_2.
        val button = ViewBindings.findChildViewById(view, R.id.btn_save) as AppCompatButton?
        if (button != null) {
            missingId = R.id.fl_tabs
            val tabsFrame = ViewBindings.findChildViewById(view, R.id.fl_tabs) as FrameLayout?
            if (tabsFrame != null) {
                missingId = R.id.l_toolbar
                val toolbarView: View? = ViewBindings.findChildViewById(view, R.id.l_toolbar)
                if (toolbarView != null) {
                    val toolbarBinding = ToolbarBinding.bind(toolbarView)
                    missingId = R.id.tl_tabs
                    val tabLayout = ViewBindings.findChildViewById(view, R.id.tl_tabs) as TabLayout?
                    if (tabLayout != null) {
                        missingId = R.id.tv_title
                        val titleView = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                        if (titleView != null) {
                            missingId = R.id.tv_title_2
                            val subtitleView = ViewBindings.findChildViewById(view, R.id.tv_title_2) as TextView?
                            if (subtitleView != null) {
                                missingId = R.id.vp_tabs
                                val pager = ViewBindings.findChildViewById(view, R.id.vp_tabs) as ViewPager2?
                                if (pager != null) {
                                    // binding is assigned before setContentView and
                                    // super.onCreate, so anything those calls trigger can already
                                    // read it.
                                    binding = MultiTypeBinding(
                                        view as ConstraintLayout, button, tabsFrame, toolbarBinding,
                                        tabLayout, titleView, subtitleView, pager
                                    )
                                    setContentView(binding.layout)
                                    super.onCreate(savedInstanceState)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; getResourceName gives the full
        // resource name of the missing id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
