/*
 * Inflates the leads-forms screen, binds its views by hand and shows the lead forms of one ad as a
 * paged list. onCreate looks up each required view in a fixed order and throws as soon as one is
 * absent, naming that view. Once every view is found it builds the binding and shows it. It then
 * stores the "ad_id" extra on the shared LeadsViewModel and asks it to load leads. setupViews
 * attaches the paging adapter and the click and refresh handlers. loadData feeds the view model's
 * paging flow into the adapter and registers observers for its loading, UI and event streams.
 */
package co.melnoDex.app.ui.details.facebookdetails.leadsForms

import app.leads.LeadsStartedObserver
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.callbacks.TaggedCallback
import adapters.DiffCallbackAdapter
import app.ui.binding.AdReferenceBinding
import app.ui.binding.ActivityLeadsFormsBinding
import databinding.ToolbarBinding
import `in`.converted.flyerz.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.leads.LeadFormsActionCallback
import app.leads.LeadFormsAdapter
import app.leads.LeadFormsAdapterFactory
import app.leads.LeadFormsClickListener
import app.leads.LeadsFormsObserver
import app.leads.LeadsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.LiveDataExtensions

class LeadsFormsActivity : BaseActivity() {
    /**
     * Assigned only in onCreate after every view is found; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityLeadsFormsBinding
    val viewModel: LeadsViewModel by viewModel()
    /**
     * Built by LeadFormsAdapterFactory on first access and then reused, so setupViews and loadData
     * work on the same adapter instance.
     */
    val adapter: LeadFormsAdapter by lazy(LeadFormsAdapterFactory)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Hands the Koin-provided LeadsViewModel to BaseActivity as the screen's view model.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    override fun setupObservers() { }

    override fun setupViews() {

        binding.rvLeadForms.adapter = adapter

        // withLoadStateHeaderAndFooter returns a ConcatAdapter that puts a load-state adapter
        // above and below the paged list; each is a DiffCallbackAdapter around a
        // LeadFormsActionCallback, told apart by 0 and 1.
        binding.rvLeadForms.adapter = adapter.withLoadStateHeaderAndFooter(
            DiffCallbackAdapter(LeadFormsActionCallback(this, 0)),
            DiffCallbackAdapter(LeadFormsActionCallback(this, 1))
        )

        binding.swipeRefreshLayout.setOnRefreshListener(TaggedCallback(this, 21))

        // Both click handlers share one listener class and are told apart by the index: 0 for the
        // toolbar's primary view, 1 for the download-leads text.
        binding.toolbar.primaryView.setOnClickListener(LeadFormsClickListener(this, 0))
        binding.tvDownloadLeads.setOnClickListener(LeadFormsClickListener(this, 1))

    }

    override fun loadData() {
        lifecycleScope.launch {
            // collectLatest cancels a submitData call that is still suspended when a newer
            // PagingData arrives, so the adapter always pages the most recent emission.
            viewModel.leadForms.collectLatest { adapter.submitData(it) }
        }

        lifecycleScope.launch { LeadsStartedObserver(this@LeadsFormsActivity)(this) }
        // Each LiveData stream gets its own LeadsFormsObserver with this activity as owner, told
        // apart by index 0, 1 or 2.
        LiveDataExtensions.observe(this, viewModel.loadingState, LeadsFormsObserver(this, 0))
        LiveDataExtensions.observe(this, viewModel.uiState, LeadsFormsObserver(this, 1))
        LiveDataExtensions.observe(this, viewModel.events, LeadsFormsObserver(this, 2))
    }

    override fun onCreate(bundle: Bundle?) {
        // Views are bound one by one; the first missing one is reported by its resource name.
        val view = layoutInflater.inflate(R.layout.leads_forms_activity, null, false)
        // missingId always holds the id of the view being looked up next. When a lookup returns
        // null, control falls out of the nested ifs to the throw below. For example, if tv_title
        // is absent, missingId is R.id.tv_title and the exception names that resource.
        var missingId = R.id.iv_no_data
        val ivNoData = ViewBindings.findChildViewById(view, R.id.iv_no_data) as ImageView?
        if (ivNoData != null) {
            missingId = R.id.layout_error
            val layoutErrorView = ViewBindings.findChildViewById<View>(view, R.id.layout_error)
            if (layoutErrorView != null) {
                val layoutError = AdReferenceBinding.bind(layoutErrorView)
                missingId = R.id.layout_no_data
                val layoutNoData = ViewBindings.findChildViewById(view, R.id.layout_no_data) as ConstraintLayout?
                if (layoutNoData != null) {
                    missingId = R.id.rv_lead_forms
                    val rvLeadForms = ViewBindings.findChildViewById(view, R.id.rv_lead_forms) as RecyclerView?
                    if (rvLeadForms != null) {
                        missingId = R.id.swipe_to_refresh
                        val swipeToRefresh = ViewBindings.findChildViewById(view, R.id.swipe_to_refresh) as SwipeRefreshLayout?
                        if (swipeToRefresh != null) {
                            missingId = R.id.toolbar
                            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                            if (toolbarView != null) {
                                val toolbar = ToolbarBinding.bind(toolbarView)
                                missingId = R.id.tv_download_leads
                                val tvDownloadLeads = ViewBindings.findChildViewById(view, R.id.tv_download_leads) as AppCompatTextView?
                                if (tvDownloadLeads != null) {
                                    missingId = R.id.tv_no_data
                                    val tvNoData = ViewBindings.findChildViewById(view, R.id.tv_no_data) as TextView?
                                    if (tvNoData != null) {
                                        missingId = R.id.tv_title
                                        val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                                        if (tvTitle != null) {
                                            // The inflated root is cast to ConstraintLayout, so
                                            // the layout's top view must be one or this throws
                                            // ClassCastException.
                                            binding = ActivityLeadsFormsBinding(view as ConstraintLayout, ivNoData, layoutError,
                                                layoutNoData, rvLeadForms, swipeToRefresh, toolbar, tvDownloadLeads,
                                                tvNoData, tvTitle)
                                            // binding is already set here, so it is initialized if
                                            // super.onCreate reaches setupViews, which reads it.
                                            super.onCreate(bundle)
                                            setContentView(binding.root)
                                            val leadsViewModel = viewModel
                                            val stringExtra = intent.getStringExtra("ad_id")
                                            // A missing "ad_id" extra becomes an empty string
                                            // instead of null.
                                            leadsViewModel.adId = stringExtra ?: ""
                                            viewModel.loadLeads()
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * onResume follows onCreate, so on first launch loadLeads runs from both methods; after that
     * it runs again each time the screen returns to the foreground.
     */
    override fun onResume() { super.onResume()
        val leadsViewModel = viewModel
        leadsViewModel.loadLeads()
    }
}
