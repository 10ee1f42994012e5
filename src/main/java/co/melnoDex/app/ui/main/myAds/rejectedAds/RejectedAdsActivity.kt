/*
 * Shows a paged list of rejected ads for one channel, with pull-to-refresh and load-state header
 * and footer rows. onCreate inflates the layout, checks that each required child view exists, and
 * builds the binding. It assigns that binding before calling super.onCreate. setupObservers
 * attaches click and refresh handlers to views in that binding. setupViews builds the adapter and
 * stores a Pager flow of RejectedAdsSource pages on the view model. loadData then starts a
 * collector in the activity's lifecycle scope.
 */
package co.melnoDex.app.ui.main.myAds.rejectedAds

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ads.AdsAdapter
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.binding.AdReferenceBinding
import app.ui.binding.DetailsBinding
import app.ui.binding.MultiTypeBinding
import app.ui.callbacks.TaggedCallback
import kotlinx.coroutines.launch
import `in`.converted.flyerz.R
import kotlin.LazyThreadSafetyMode
import adapters.DiffCallbackAdapter
import androidx.paging.PagingConfig
import androidx.paging.Pager
import fd.AdItemClickHandler
import fd.LoadStateObserver
import fd.PagingFlowCollector
import fd.RejectedAdsClickListener
import fd.RejectedAdsViewModel
import fd.RetryAction
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.ads.paging.RejectedAdsSource
import app.intro.country.ViewModelInitializer

class RejectedAdsActivity : BaseActivity() {

    /**
     * Created on first read of value without locking (LazyThreadSafetyMode.NONE), so it must only
     * be read from the main thread.
     */
    @JvmField
    val viewModel = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, 5))
    lateinit var binding: MultiTypeBinding
    lateinit var adapter: AdsAdapter
    /**
     * Stays null when the intent has no extras at all, and becomes an empty string when extras
     * exist without the key.
     */
    var channelId: String? = null


    /**
     * Throws ClassCastException if the initializer yields anything other than a
     * RejectedAdsViewModel.
     */
    override fun getViewModel(): BaseViewModel = viewModel.value as RejectedAdsViewModel

    override fun setupObservers() {

        ((binding.footerHolder as DetailsBinding).primaryView as AppCompatImageView)
            .setOnClickListener(RejectedAdsClickListener(this, 0))
        (binding.subtitleView as SwipeRefreshLayout).setOnRefreshListener(TaggedCallback(this, 26))
        ((binding.tertiaryView as AdReferenceBinding).footerView as AppCompatTextView)
            .setOnClickListener(RejectedAdsClickListener(this, 1))
    }

    override fun setupViews() {

        channelId = intent.extras?.getString("EXTRA_CHANNEL_ID", "")

        // The currency symbol falls back to an empty string when the current user, user, currency
        // or symbol is null.
        val adapter = AdsAdapter(
            (viewModel.value as RejectedAdsViewModel).repository.getCurrentUser()?.user?.currency?.symbol ?: "",
            AdItemClickHandler(this, 0),
            AdItemClickHandler(this, 1)
        )
        (binding.listView as RecyclerView).adapter = adapter.withLoadStateHeaderAndFooter(
            DiffCallbackAdapter(RetryAction(adapter, 0)),
            DiffCallbackAdapter(RetryAction(adapter, 1))
        )
        // Runs in lifecycleScope, so load-state observation is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { LoadStateObserver(adapter.loadStateFlow, this@RejectedAdsActivity).observe() }
        this.adapter = adapter

        val adsViewModel = viewModel.value as RejectedAdsViewModel
        // Copied into a local so the source factory keeps the channel seen here, not later changes
        // to channelId.
        val channel = channelId
        adsViewModel.prepare()
        val repository = adsViewModel.repository
        // Page size 20; the Paging defaults then give a prefetch distance of 20 and a first load
        // of 3 × 20 = 60 items.
        val config = PagingConfig(20)
        // Pager calls this factory again on every refresh or invalidation, so each generation gets
        // a fresh RejectedAdsSource, since a PagingSource cannot be reused once invalidated.
        val sourceFactory = { RejectedAdsSource(repository.apiCalls, channel) }
        adsViewModel.pagingFlow = Pager(config, pagingSourceFactory = sourceFactory).flow
    }

    override fun loadData() {
        lifecycleScope.launch { PagingFlowCollector(this@RejectedAdsActivity).collectPaging() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated without a parent, so the root's own layout params from XML are not applied
        // until setContentView.
        val view = layoutInflater.inflate(R.layout.activity_rejected_ads, null, false)
        // Each required child is looked up in turn; the first one missing is reported below.
        var missingId = R.id.cl_data
        val dataLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_data)
        if (dataLayout != null) {
            missingId = R.id.l_error
            val errorView = ViewBindings.findChildViewById<View>(view, R.id.l_error)
            if (errorView != null) {
                val errorBinding = AdReferenceBinding.bind(errorView)
                missingId = R.id.l_toolbar
                val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.l_toolbar)
                if (toolbarView != null) {
                    val toolbarBinding = DetailsBinding.bindToolbar(toolbarView)
                    missingId = R.id.lv_loading
                    val loadingView = ViewBindings.findChildViewById<View>(view, R.id.lv_loading)
                    if (loadingView != null) {
                        val loadingBinding = DetailsBinding.bindLoading(loadingView)
                        missingId = R.id.rv_list
                        val listView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_list)
                        if (listView != null) {
                            missingId = R.id.swipe_to_refresh
                            val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipe_to_refresh)
                            if (refreshLayout != null) {
                                missingId = R.id.tv_title
                                val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                if (titleView != null) {
                                    // Reached only when all seven lookups succeed.
                                    binding = MultiTypeBinding(
                                        view as ConstraintLayout,
                                        dataLayout,
                                        errorBinding,
                                        toolbarBinding,
                                        loadingBinding,
                                        listView,
                                        refreshLayout,
                                        titleView
                                    )
                                    setContentView(binding.layout)
                                    // binding is already set here, so anything super.onCreate
                                    // reaches through setupViews or setupObservers finds it
                                    // initialized.
                                    super.onCreate(savedInstanceState)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first child not found. For example, if l_error is absent, missingId is still
        // R.id.l_error, and getResourceName gives its "package:id/l_error" form.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }


}
