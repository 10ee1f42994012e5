/*
 * Shows a paged, swipe-refreshable list of posts and hands the tapped one to selectPost. onCreate
 * binds the layout by hand before the base activity's onCreate runs. setupViews reads the incoming
 * post's id, points the view model's repository at it, builds a cached paging flow and streams its
 * pages into one lazily created PostsAdapter. loadData watches that adapter's load states to
 * switch between the list, the empty view and the error view. Pull-to-refresh and the error view's
 * retry button both call refresh on that same adapter.
 */
package co.melnoDex.app.ui.main.plugins.autoReplyPlugin.posts

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import args.AdDetailsArgs
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.PostItem
import databinding.ActivityPostsPluginBinding
import app.ui.binding.AdReferenceBinding
import databinding.NoDataBinding
import databinding.ToolbarBinding
import `in`.converted.flyerz.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import adapters.DiffCallbackAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.posts.PostsAdapter
import app.autoreply.selectpost.SelectPostViewModel
import app.auth.UiCallback

class SelectPostActivity : BaseActivity() {
    /**
     * Assigned in onCreate before super.onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPostsPluginBinding
    val viewModel: SelectPostViewModel by viewModel()
    /**
     * Falls back to an empty string when the intent has no extras or no post item, and is copied
     * into repository.query before the paging flow is built.
     */
    private var postId: String = ""
    /**
     * Lazy, so the click handler, page collector, load-state observer and retry footers all share
     * one instance, created on first use.
     */
    private val adapter by lazy {
        PostsAdapter(::postItemClicked)
    }


    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun setupObservers() {
        binding.lToolbar.primaryView.setOnClickListener {
            onBackPressed()
        }
        // Refreshing restarts paging from the first page and emits a Loading refresh state, which
        // hides the error view again in loadData.
        binding.lError.btnTryAgain.setOnClickListener {
            postsAdapter().refresh()
        }
        binding.srlRefresh.setOnRefreshListener {
            postsAdapter().refresh()

        }
    }

    override fun setupViews() {

        postId = intent.extras?.let {
            AdDetailsArgs.getPostItem(it)?.id
        } ?: ""

        // repository.query is set before the Pager is built because the factory lambda creates a
        // new PagingSource on every refresh and reads the repository then. PagingConfig(10)
        // requests pages of 10 items, and cachedIn keeps loaded pages alive for as long as the
        // view model's scope lasts.
        viewModel.apply {
            repository.query = postId
            startLoading()
            pagingFlow = Pager(PagingConfig(10)) { repository.getPagingSource("") }
                .flow
                .flowOn(Dispatchers.Main)
                .cachedIn(viewModelScope)
        }
        // The load-state observer is launched before page collection starts, so it is already
        // listening when the first refresh begins.
        loadData()

        // The header and footer adapters call retry, which re-runs only a failed load rather than
        // reloading the whole list.
        binding.rvPosts.adapter = postsAdapter().withLoadStateHeaderAndFooter(
            DiffCallbackAdapter { postsAdapter().retry() },
            DiffCallbackAdapter { postsAdapter().retry() }
        )

        // collectLatest cancels an unfinished submitData when a newer PagingData arrives; if
        // pagingFlow is null, nothing is collected.
        lifecycleScope.launch {
            with(viewModel) {
                pagingFlow?.collectLatest {
                    postsAdapter().submitData(it)
                }
            }
        }


    }

    override fun loadData() {

        lifecycleScope.launch {
            // Only the refresh state drives these views, so errors during appending are left to
            // the footer adapter.
            postsAdapter().loadStateFlow.collectLatest { loadStates ->
                val refresh = loadStates.refresh

                // The spinner stays on only while a refresh is loading, whether it was started by
                // a swipe or by the first load.
                binding.srlRefresh.isRefreshing = (refresh is LoadState.Loading)

                when (refresh) {
                    is LoadState.Loading -> {
                        // The list's visibility is left unchanged here, so it keeps showing its
                        // previous state until the load finishes.
                        binding.lNoData.root.isVisible = false
                        binding.lError.root.isVisible = false
                    }
                    is LoadState.NotLoading -> {
                        // An empty snapshot after a finished refresh means the source returned
                        // zero items, so the empty view replaces the list.
                        if (postsAdapter().snapshot().isEmpty()) {
                            binding.rvPosts.isVisible = false
                            binding.lError.root.isVisible = false
                            binding.lNoData.root.isVisible = true
                        } else {
                            binding.rvPosts.isVisible = true
                            binding.lError.root.isVisible = false
                            binding.lNoData.root.isVisible = false
                        }
                    }
                    is LoadState.Error -> {
                        binding.rvPosts.isVisible = false
                        binding.lNoData.root.isVisible = false
                        binding.lError.apply {
                            root.isVisible = true
                            // The message comes straight from the thrown error and may be null,
                            // which leaves the text blank.
                            tvErrorMessage.text = refresh.error.message
                        }
                    }
                }
            }
        }

    }

    /**
     * The function and the property below return the same lazy instance.
     */
    fun postsAdapter(): PostsAdapter = adapter

    /** The adapter under the name the post helpers (app.autoreply.selectpost) read. */
    val postsAdapter get() = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Binds every required view by hand; a missing one fails with its resource name.
        val view = layoutInflater.inflate(R.layout.activity_select_post, null, false)
        // id always holds the view that is being looked up, so if, for example, rv_posts is
        // missing, the exception below names rv_posts.
        var id = R.id.btn_confirm
        val btnConfirm = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_confirm)
        if (btnConfirm != null) {
            id = R.id.l_error
            val errorView = ViewBindings.findChildViewById<View>(view, R.id.l_error)
            if (errorView != null) {
                val lError = AdReferenceBinding.bind(errorView)
                id = R.id.l_no_data
                val noDataView = ViewBindings.findChildViewById<View>(view, R.id.l_no_data)
                if (noDataView != null) {
                    val lNoData = NoDataBinding.bind(noDataView)
                    id = R.id.l_toolbar
                    val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.l_toolbar)
                    if (toolbarView != null) {
                        val lToolbar = ToolbarBinding.bind(toolbarView)
                        id = R.id.rv_posts
                        val rvPosts = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_posts)
                        if (rvPosts != null) {
                            id = R.id.srl_refresh
                            val srlRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.srl_refresh)
                            if (srlRefresh != null) {
                                id = R.id.tv_title
                                val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                if (tvTitle != null) {
                                    // binding is assigned and set as content before
                                    // super.onCreate, so anything that runs during the base
                                    // onCreate sees an initialized binding.
                                    binding = ActivityPostsPluginBinding(
                                        view as ConstraintLayout, btnConfirm, lError, lNoData, lToolbar, rvPosts,
                                        srlRefresh, tvTitle
                                    )
                                    setContentView(binding.root)
                                    super.onCreate(savedInstanceState)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    /**
     * Passes the clicked post, including a null one, straight on to selectPost.
     */
    private fun postItemClicked(model: PostItem?) {
        selectPost(model)
    }

    /** The chosen post goes back to the reply form (UiCallback kind 14). */
    fun selectPost(post: PostItem?) = UiCallback(this, 14)(post)

    private fun storyItemClicked(model: PostItem?) {

    }
}
