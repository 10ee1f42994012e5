/*
 * Lists the user's drafted ads from the activity_drafted_ads layout. onCreate checks four required
 * child views, builds the binding and sets it as content before calling super.onCreate.
 * setupObservers wires one click handler, and setupViews does nothing. loadData observes the view
 * model's observeAllCreateAds LiveData, passing each emitted value to a SelbeRexCallback. The
 * create-ad state and the draft adapter are resolved lazily on first access.
 */
package co.melnoDex.app.ui.main.myAds.selbeRex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.areas.sheet.DeferredAction
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.binding.FlexibleLayoutBinding
import app.ui.binding.ImageMessageBinding
import app.ui.clicks.ClickDispatcher
import selberex.SelbeRexCallback
import ads.FacebookAdDraftAdapter
import app.dialog.CreateAdState
import ads.ui.AdsViewModel
import `in`.converted.flyerz.R
import kotlin.LazyThreadSafetyMode
import app.onboarding.goals.ActivityCompanion
import app.teams.DependencyLookup
import app.intro.country.ViewModelInitializer

class SelbeRexActivity : BaseActivity() {

    /**
     * Unsynchronized lazy, so it should only be read from the main thread.
     */
    @JvmField
    val viewModel = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, 4))
    lateinit var binding: FlexibleLayoutBinding
    val createAdStateLazy = lazy(LazyThreadSafetyMode.NONE) { DependencyLookup(this, 9)() as CreateAdState }
    /**
     * Unlike the other lazies, this uses the default synchronized mode, so it initializes once
     * even if first read from several threads.
     */
    val adapterLazy = lazy { DeferredAction(this, 7)() as FacebookAdDraftAdapter }

    override fun getViewModel(): BaseViewModel = viewModel.value as AdsViewModel

    override fun setupObservers() {
        (binding.rvPermissions as ImageView).setOnClickListener(ClickDispatcher(this, 22))
    }

    override fun setupViews() {}

    /**
     * Observing with the activity as owner delivers values only while it is at least started and
     * drops the observer on destroy.
     */
    override fun loadData() {
        (viewModel.value as AdsViewModel).observeAllCreateAds()
            .observe(this) { SelbeRexCallback(this, 2)(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val view = layoutInflater.inflate(R.layout.activity_drafted_ads, null, false)
        // Each required child is looked up in turn; the first one missing is reported below.
        var missingId = R.id.iv_back
        val backButton = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back)
        if (backButton != null) {
            missingId = R.id.l_no_data
            val noDataView = ViewBindings.findChildViewById<View>(view, R.id.l_no_data)
            if (noDataView != null) {
                val noDataBinding = ImageMessageBinding.bindImageMessage(noDataView)
                missingId = R.id.rv_list
                val listView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_list)
                if (listView != null) {
                    missingId = R.id.tv_title
                    val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                    if (titleView != null) {
                        // Built only after all four lookups succeed.
                        binding = FlexibleLayoutBinding(
                            view as ConstraintLayout,
                            listView,
                            backButton,
                            titleView,
                            noDataBinding,
                            1
                        )
                        setContentView(binding.root)
                        super.onCreate(savedInstanceState)
                        return
                    }
                }
            }
        }
        // Reports the first missing child, for example "package:id/rv_list" when the list view is
        // absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {

        val launcher = ActivityCompanion(9, 0)

        /**
         * Adds no extras, and this activity reads nothing from its intent.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SelbeRexActivity::class.java))
        }
    }
}
