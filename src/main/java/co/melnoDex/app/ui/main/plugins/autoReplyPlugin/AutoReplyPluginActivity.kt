/*
 * Lists the user's auto-replies in a paged list and opens AddReplyActivity to add one. The screen
 * reuses ActivityGetAiSuggestionsBinding, and private extension properties give its generic views
 * screen-specific names. onCreate builds that binding from views looked up in a fixed order,
 * throwing on the first missing one, and sets content before super.onCreate. Every onResume calls
 * viewModel.initPager and then loadData. loadData cancels the previous collection job and starts a
 * new one, so coming back from AddReplyActivity resubscribes to the replies. Swipe, the error
 * footer tap and the quickReplies observer all restart paging with adapter.refresh().
 */
package co.melnoDex.app.ui.main.plugins.autoReplyPlugin

import adapters.DiffCallbackAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.autoreply.AutoReplyAdapter
import autoreplyplugin.AutoReplyView
import app.autoreply.AutoReplyViewModel
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.add.AddReplyActivity
import app.ui.binding.ActivityGetAiSuggestionsBinding
import app.ui.binding.AdReferenceBinding
import app.ui.binding.DetailsBinding
import `in`.converted.flyerz.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.LiveDataExtensions.observe as dispatchSwitchers

// The screen's names for the views of the shared binding (its variant 0).
private val ActivityGetAiSuggestionsBinding.listView get() = viewStep1 as RecyclerView
/**
 * These casts are unchecked at compile time; if the underlying view has another type, the first
 * access throws ClassCastException.
 */
private val ActivityGetAiSuggestionsBinding.bottomView get() = viewStep2 as SwipeRefreshLayout
/**
 * Used uncast, only as a click target.
 */
private val ActivityGetAiSuggestionsBinding.firstContainer get() = aiAnimation

class AutoReplyPluginActivity : BaseActivity(), AutoReplyView {

    val adapter: AutoReplyAdapter by lazy { AutoReplyAdapter(this) }
    /**
     * Created lazily without locking, and kept by ViewModelProvider for this activity across
     * configuration changes.
     */
    override val viewModel: AutoReplyViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[AutoReplyViewModel::class.java]
    }
    /**
     * Exposes the same instance to the base class, typed as BaseViewModel.
     */
    override fun getViewModel(): BaseViewModel = viewModel
    var selectedIndex: Int? = -1
    /**
     * Holds the running replies collector so loadData can cancel it; without this, each onResume
     * would add one more collector submitting into the same adapter.
     */
    private var repliesJob: Job? = null
    var binding: ActivityGetAiSuggestionsBinding? = null

    override fun setupViews() {
        // Header and footer load-state adapters both retry only the failed page load through
        // adapter.retry().
        binding!!.listView.adapter = adapter.withLoadStateHeaderAndFooter(
            DiffCallbackAdapter { adapter.retry() },
            DiffCallbackAdapter { adapter.retry() }
        )
        // The spinner follows only the refresh load state, so loading further pages leaves it
        // hidden.
        lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                binding!!.bottomView.isRefreshing = loadStates.refresh is LoadState.Loading
            }
        }
        (binding!!.toolbarBinding.secondaryView as TextView).text = getString(R.string.comments_reply_plugin)
    }

    override fun setupObservers() {
        // Back closes this screen without returning a result.
        binding!!.toolbarBinding.primaryView.setOnClickListener {
            finish()
        }
        // Both containers open the same add screen and await no result; the list picks up changes
        // because onResume re-creates the pager on return.
        binding!!.firstContainer.setOnClickListener {
            startActivity(Intent(this, AddReplyActivity::class.java))
        }
        binding!!.secondContainer.setOnClickListener {
            startActivity(Intent(this, AddReplyActivity::class.java))
        }
        // Pull-to-refresh and the footer tap reload the list from its first page.
        binding!!.bottomView.setOnRefreshListener {
            adapter.refresh()
        }
        (binding!!.animationView as AdReferenceBinding).footerView.setOnClickListener {
            adapter.refresh()
        }
        // The value delivered by quickReplies is ignored; the handler only restarts paging from
        // the first page.
        dispatchSwitchers(this, viewModel.quickReplies) {
            adapter.refresh()
        }

    }

    override fun loadData() {
        // Cancel first: a second live collector would keep calling submitData on the same adapter.
        repliesJob?.cancel()
        repliesJob = lifecycleScope.launch {
            viewModel.replies.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated with no parent, so the root is not attached until setContentView.
        val view = layoutInflater.inflate(R.layout.activity_auto_reply_plugin, null, false)
        // Required views are looked up in turn; the id of the first missing one is reported
        var missingId = R.id.btn_add_first_reply
        // missingId is moved forward before each lookup; if rv were absent, the message would name
        // R.id.rv.
        val btnAddFirstReply = ViewBindings.findChildViewById(view, R.id.btn_add_first_reply) as AppCompatButton?
        if (btnAddFirstReply != null) {
            missingId = R.id.btn_add_reply
            val btnAddReply = ViewBindings.findChildViewById(view, R.id.btn_add_reply) as AppCompatButton?
            if (btnAddReply != null) {
                missingId = R.id.cl_no_date
                val clNoDate = ViewBindings.findChildViewById(view, R.id.cl_no_date) as ConstraintLayout?
                if (clNoDate != null) {
                    missingId = R.id.img_no_data
                    val imgNoData = ViewBindings.findChildViewById(view, R.id.img_no_data) as ImageView?
                    if (imgNoData != null) {
                        missingId = R.id.l_error
                        // The error and toolbar areas are included layouts, so they are fetched as
                        // plain views and wrapped with their own bind calls.
                        val errorView = ViewBindings.findChildViewById<View>(view, R.id.l_error)
                        if (errorView != null) {
                            val error = AdReferenceBinding.bind(errorView)
                            missingId = R.id.l_toolbar
                            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.l_toolbar)
                            if (toolbarView != null) {
                                val toolbar = DetailsBinding.bind(toolbarView)
                                missingId = R.id.rv
                                val rv = ViewBindings.findChildViewById(view, R.id.rv) as RecyclerView?
                                if (rv != null) {
                                    missingId = R.id.swipe_to_refresh
                                    val swipeToRefresh = ViewBindings.findChildViewById(view, R.id.swipe_to_refresh) as SwipeRefreshLayout?
                                    if (swipeToRefresh != null) {
                                        missingId = R.id.tv_no_data
                                        val tvNoData = ViewBindings.findChildViewById(view, R.id.tv_no_data) as AppCompatTextView?
                                        if (tvNoData != null) {
                                            missingId = R.id.tv_title
                                            val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                                            if (tvTitle != null) {
                                                // The root is cast to ConstraintLayout without a
                                                // check; any other root type throws
                                                // ClassCastException here.
                                                val newBinding = ActivityGetAiSuggestionsBinding(
                                                    view as ConstraintLayout, btnAddFirstReply, btnAddReply,
                                                    clNoDate, imgNoData, error, toolbar, rv, swipeToRefresh,
                                                    tvNoData, tvTitle
                                                )
                                                binding = newBinding
                                                // Content and binding are set before super.onCreate,
                                                // so work the base class starts from onCreate sees
                                                // them.
                                                setContentView(newBinding.root)
                                                super.onCreate(savedInstanceState)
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
        }
        // The message carries the full "package:type/entry" resource name of the first view not
        // found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Runs after the first onCreate and on every return to this screen, including from
     * AddReplyActivity.
     */
    override fun onResume() {
        super.onResume()
        // initPager comes before loadData, so the collection that loadData starts reads replies
        // after the pager was set up.
        viewModel.initPager()
        loadData()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
