package co.melnoDex.app.ui.createAd.facebook.posts

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import app.catalog.PostsAdapterCollector
import app.catalog.PostsClickListener
import app.catalog.PostsLazyAction
import app.catalog.PostsSelectionHandler
import app.catalog.PostsViewModel
import app.dialog.CreateAdState
import app.post.PostAdapter
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.callbacks.TaggedCallback
import co.melnoDex.app.data.remote.PostItem
import databinding.ActivityPostsBinding
import `in`.converted.flyerz.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.disable
import ui.enable
import ui.observe

/**
 * Second step of Facebook ad creation: lists the page's posts (paged, with a date filter) and
 * stores the picked post on the ad being created; Next opens the AI-or-manual targeting sheet.
 */
class PostsActivity : BaseActivity() {

    lateinit var binding: ActivityPostsBinding
    @get:JvmName("postsViewModelValue")
    private val postsViewModel: PostsViewModel by viewModel()
    private val createAdState: CreateAdState by inject()
    private val postsAdapter = lazy<Any?>(LazyThreadSafetyMode.NONE, PostsLazyAction(this, 0))

    fun postsViewModel(): PostsViewModel = postsViewModel

    fun getPostsViewModel(): PostsViewModel = postsViewModel

    fun postsAdapter(): PostAdapter = postsAdapter.value as PostAdapter

    fun createAdData(): CreateAdState = createAdState

    fun showMessage(message: String?) = showError(message)

    /** Next needs a picked post; the list is redrawn so only that post shows as selected. */
    fun onPostSelectionChanged() {
        if (createAdState.entity?.post == null) binding.btnNext.disable() else binding.btnNext.enable()
        postsAdapter().notifyDataSetChanged()
    }

    override fun getViewModel(): BaseViewModel = postsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityPostsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        binding.lToolbar.titleText.text = getString(R.string.create_ad)
        binding.rvPosts.adapter = postsAdapter()
        binding.lToolbar.backButton.setOnClickListener(PostsClickListener(this, 2))
        binding.errorBinding.tvRetry.setOnClickListener(PostsClickListener(this, 0))
        binding.btnNext.setOnClickListener(PostsClickListener(this, 1))
        binding.btnCancel.setOnClickListener(PostsClickListener(this, 2))
        binding.cancelButton.setOnClickListener(PostsClickListener(this, 3))
        binding.swipeRefresh.setOnRefreshListener { TaggedCallback(this, 20).onRefresh() }
        onPostSelectionChanged()
    }

    override fun setupObservers() {
        // Each filter change starts a new fetch; each page of posts is marked and shown.
        observe(postsViewModel.filterState) { PostsSelectionHandler(this, 2).invoke(it) }
        observe(postsViewModel.events) { if (it is PagingData<*>) PostsSelectionHandler(this, 1).invoke(it) }
        lifecycleScope.launch { PostsAdapterCollector(this@PostsActivity).collect() }
    }

    override fun loadData() {
        postsViewModel.filterState.value = postsViewModel.filter?.first != null
    }
}
