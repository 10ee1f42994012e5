/*
 * Shows a paged list of notifications inside a pull-to-refresh layout and lets the user retry,
 * refresh or go back. onCreate inflates the layout and looks up every required view in a fixed
 * order. If one is absent, it throws with that view's resource name; otherwise it builds a
 * TargetsDialogBinding and sets the content view before calling super.onCreate. The BaseActivity
 * hooks then split the work: setupViews attaches the adapter and mirrors its refresh state into
 * the spinner, loadData pipes the view model's paging data into the adapter, and setupObservers
 * wires the refresh, try-again and back taps.
 */
package co.melnoDex.app.ui.main.notifications

import adapters.DiffCallbackAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.base.BaseActivity
import app.ui.binding.DetailsBinding
import app.ui.binding.TargetsDialogBinding
import `in`.converted.flyerz.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import notifications.NotificationsAdapter
import notifications.NotificationsView
import notifications.NotificationsViewModel

class NotificationsActivity : BaseActivity(), NotificationsView {
    /**
     * Null until onCreate has found every view; all uses dereference it with !!, so reading it
     * before that point throws.
     */
    var binding: TargetsDialogBinding? = null
    @get:JvmName("viewModel")
    val viewModel: NotificationsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[NotificationsViewModel::class.java]
    }

    /**
     * Hands the base class the same lazily created instance, so both sides share one view model.
     */
    override fun getViewModel() = viewModel
    /**
     * The default lazy mode synchronizes creation, and the adapter gets this activity as its
     * NotificationsView.
     */
    val adapter: NotificationsAdapter by lazy { NotificationsAdapter(this) }

    override fun setupViews() {
        // withLoadStateHeaderAndFooter wraps the adapter with a header and a footer load-state
        // adapter; both retry lambdas call adapter.retry(), which repeats only the failed page
        // load.
        binding!!.rv.adapter = adapter.withLoadStateHeaderAndFooter(
            DiffCallbackAdapter { adapter.retry() },
            DiffCallbackAdapter { adapter.retry() }
        )
        // The spinner tracks only the refresh state, so appending further pages never shows it;
        // the collector ends when lifecycleScope is cancelled at destroy.
        lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                binding!!.swipeToRefresh.isRefreshing = loadStates.refresh is LoadState.Loading
            }
        }
        // Same call the swipe gesture and the try-again text make.
        viewModel.loadLastNotifications()
    }

    override fun loadData() {
        // collectLatest cancels a pending submitData when newer PagingData arrives, so the adapter
        // always shows the latest stream; each call to loadData launches another collector.
        lifecycleScope.launch {
            viewModel.notifications.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated with no parent, so the root is neither attached nor given parent layout params
        // until setContentView.
        val view = layoutInflater.inflate(R.layout.activity_notifications, null, false)
        // Required views are looked up in turn; the id of the first missing one is reported
        var missingId = R.id.cl_data
        // missingId is moved forward before each lookup; if errorImage were absent, the throw
        // would report R.id.errorImage.
        val clData = ViewBindings.findChildViewById(view, R.id.cl_data) as ConstraintLayout?
        if (clData != null) {
            missingId = R.id.errorImage
            val errorImage = ViewBindings.findChildViewById(view, R.id.errorImage) as ImageView?
            if (errorImage != null) {
                missingId = R.id.errorLayout
                val errorLayout = ViewBindings.findChildViewById(view, R.id.errorLayout) as ConstraintLayout?
                if (errorLayout != null) {
                    missingId = R.id.errorTxt
                    val errorTxt = ViewBindings.findChildViewById(view, R.id.errorTxt) as AppCompatTextView?
                    if (errorTxt != null) {
                        missingId = R.id.l_toolbar
                        // The toolbar is an included layout, so it is fetched as a plain View and
                        // wrapped with DetailsBinding.bind.
                        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.l_toolbar)
                        if (toolbarView != null) {
                            val toolbar = DetailsBinding.bind(toolbarView)
                            missingId = R.id.noDataImage
                            val noDataImage = ViewBindings.findChildViewById(view, R.id.noDataImage) as ImageView?
                            if (noDataImage != null) {
                                missingId = R.id.noDataLayout
                                val noDataLayout = ViewBindings.findChildViewById(view, R.id.noDataLayout) as ConstraintLayout?
                                if (noDataLayout != null) {
                                    missingId = R.id.noDataTxt
                                    val noDataTxt = ViewBindings.findChildViewById(view, R.id.noDataTxt) as AppCompatTextView?
                                    if (noDataTxt != null) {
                                        missingId = R.id.rv
                                        val rv = ViewBindings.findChildViewById(view, R.id.rv) as RecyclerView?
                                        if (rv != null) {
                                            // The root itself is the refresh layout; it is passed
                                            // to the binding twice, as root and as swipeToRefresh.
                                            val swipeToRefresh = view as SwipeRefreshLayout
                                            missingId = R.id.tryAgainText
                                            val tryAgainText = ViewBindings.findChildViewById(view, R.id.tryAgainText) as AppCompatTextView?
                                            if (tryAgainText != null) {
                                                missingId = R.id.tv_title
                                                val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                                                if (tvTitle != null) {
                                                    binding = TargetsDialogBinding(
                                                        swipeToRefresh, clData, errorImage, errorLayout, errorTxt,
                                                        toolbar, noDataImage, noDataLayout, noDataTxt, rv,
                                                        swipeToRefresh, tryAgainText, tvTitle
                                                    )
                                                    // Content and binding are in place before
                                                    // super.onCreate, so anything the base class runs
                                                    // from onCreate finds them set.
                                                    setContentView(swipeToRefresh)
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
        }
        // getResourceName gives the full "package:type/entry" form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupObservers() {
        // Refreshing goes back through the view model, not adapter.refresh().
        binding!!.swipeToRefresh.setOnRefreshListener {
            viewModel.loadLastNotifications()
        }
        binding!!.tryAgainText.setOnClickListener {
            viewModel.loadLastNotifications()
        }
        (binding!!.toolbarBinding as DetailsBinding).primaryView.setOnClickListener {
            onBackPressed()
        }
    }

    companion object {
        /**
         * A null activity makes this a no-op because of the safe call.
         */
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, NotificationsActivity::class.java))
        }
    }

}
