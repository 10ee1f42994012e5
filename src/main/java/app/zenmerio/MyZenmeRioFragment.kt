/*
 * Shows the user's created images as a paged list with pull-to-refresh, plus separate error and
 * empty layouts. onCreateView builds ListScreenBinding and stores it in a nullable field.
 * setupViews and loadData dereference that field with !!, so they rely on it being set, and
 * onDestroyView clears it again. setupViews attaches the adapter and the refresh gesture. loadData
 * forwards the adapter's load states to TransactionsViewModel, submits each page state the view
 * model emits, and switches the visible layout from its uiState. Tapping a successfully created
 * image opens it in ImageViewerFragment.
 */
package app.zenmerio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.imageviewer.ImageViewerFragment
import adapters.DiffCallbackAdapter
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.clicks.ClickDispatcher
import app.ui.binding.AdReferenceBinding
import app.ui.binding.ImageMessageBinding
import app.ui.binding.ListScreenBinding
import co.melnoDex.app.data.remote.imageCreation.CreatedImage
import `in`.converted.flyerz.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.observe

class MyZenmeRioFragment : BaseFragment() {


    /**
     * Set in onCreateView and cleared in onDestroyView. While it is null, the !! uses in this
     * class throw.
     */
    private var binding: ListScreenBinding? = null
    val viewModel: TransactionsViewModel by viewModel()

    /**
     * The adapter is created once per fragment, so it outlives any single view and keeps its
     * paging data when the view is recreated.
     */
    val adapter by lazy { CreatedImageAdapter(::onItemClick) }
    override fun setupListeners() = Unit

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.my_created_images_fragment, container, false)
        // missingId follows the lookup in progress, as in CreatedImageAdapter.onCreateViewHolder.
        // The first view that is absent ends up named in the exception below.
        var missingId = R.id.layout_error
        val layoutError = ViewBindings.findChildViewById<View>(view, R.id.layout_error)
        if (layoutError != null) {
            val errorBinding = AdReferenceBinding.bindAdReference(layoutError)
            missingId = R.id.layout_no_data
            val layoutNoData = ViewBindings.findChildViewById<View>(view, R.id.layout_no_data)
            if (layoutNoData != null) {
                val noDataBinding = ImageMessageBinding.bindImageMessage(layoutNoData)
                missingId = R.id.pull_to_refresh
                val pullToRefresh = ViewBindings.findChildViewById(view, R.id.pull_to_refresh) as SwipeRefreshLayout?
                if (pullToRefresh != null) {
                    missingId = R.id.rv_my_images
                    val rvMyImages = ViewBindings.findChildViewById(view, R.id.rv_my_images) as RecyclerView?
                    if (rvMyImages != null) {
                        missingId = R.id.tv_attention
                        val tvAttention = ViewBindings.findChildViewById(view, R.id.tv_attention) as TextView?
                        if (tvAttention != null) {
                            val root = view as ConstraintLayout
                            binding = ListScreenBinding(
                                root,
                                errorBinding,
                                noDataBinding,
                                pullToRefresh,
                                rvMyImages,
                                tvAttention,
                                0
                            )
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This detaches the long-lived adapter from the recycler whose view is being destroyed. It
        // must run before binding is cleared, because it goes through binding.
        binding!!.recyclerList.adapter = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
    }

    override fun setupViews() {
        binding!!.apply {
            recyclerList.adapter =
                adapter.withLoadStateFooter(DiffCallbackAdapter { adapter.retry() })
            refreshLayout.setOnRefreshListener {
                // Trigger refresh (a screen opened offline has no pages yet: its list is loaded)
                if (viewModel.pageState.value == null) viewModel.loadTransactions() else adapter.refresh()
            }
        }
    }

    /**
     * Only images with status id 2 and a non-null url open the viewer. Any other tap does nothing.
     * The viewer replaces fragment_container and is put on the back stack, so Back returns to this
     * list.
     */
    private fun onItemClick(image: CreatedImage) {
        val status = image.status
        if (status != null) {
            val url = image.url
            if (status.id == 2 && url != null) {
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.fragment_container,
                    ImageViewerFragment.newInstance(url, true),
                    null
                )
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
    }


    override fun loadData() {
        viewLifecycleOwner.lifecycleScope.launch {
            this@MyZenmeRioFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The adapter's load states are collected only while the fragment is at least
                // STARTED. collectLatest drops an unfinished handler when a newer state arrives.
                // The item count goes along so the view model can tell an empty result from
                // content.
                adapter.loadStateFlow.collectLatest { loadState ->
                    viewModel.onLoadStateChanged(loadState, adapter.itemCount)
                }
            }
        }

        observe(viewModel.pageState) {
            // submitData is tied to the fragment lifecycle, so paging stops with it.
            adapter.submitData(lifecycle, it)
            lifecycleScope.launch {
                // The 400 ms wait gives submitData time to place items before the snapshot is
                // read. The binding check returns early if the view was destroyed during the wait.
                delay(400L)
                if (binding == null) return@launch
                // Find the first item with status == PENDING
                val pendingImage = adapter.snapshot().items.firstOrNull { image ->
                    image.status?.id == 1
                }
                // snapshot().items holds only the loaded items, so pending items that are not
                // loaded yet do not count here.
                val hasPending = pendingImage != null
                // titleView is shown when any loaded item is pending. The refresh layout's top
                // margin then switches between 160 and 0 pixels with it.
                binding!!.titleView.visibility = if (hasPending) View.VISIBLE else View.GONE
                if (hasPending) {
                    val params = binding!!.refreshLayout.layoutParams as ConstraintLayout.LayoutParams
                    params.topMargin = 160
                    binding!!.refreshLayout.layoutParams = params
                } else {
                    val params = binding!!.refreshLayout.layoutParams as ConstraintLayout.LayoutParams
                    params.topMargin = 0
                    binding!!.refreshLayout.layoutParams = params
                }
            }
        }

        observe(viewModel.uiState) {
            val isLoading = it is LoadingState
            // Every state except LoadingState dismisses the progress indicator and stops the
            // swipe-refresh spinner, so a finished pull-to-refresh ends in any of them.
            if (!isLoading) {
                dismissProgress()
                binding!!.refreshLayout.isRefreshing = false
            }
            if (!isLoading) {
                dismissProgress()
            }
            when (it) {
                is LoadingState -> {
                    showProgress()
                    // toolbarBinding's root is shown only in the ErrorState branch. Every other
                    // state hides it.
                    binding!!.toolbarBinding.root.visibility = View.GONE
                }

                is ErrorState -> {
                    binding!!.recyclerList.visibility = View.GONE
                    binding!!.noDataBinding.root.visibility = View.GONE
                    binding!!.toolbarBinding.root.visibility = View.VISIBLE
                    (binding!!.toolbarBinding.subtitleView as AppCompatTextView).text = it.message
                    // Retry from the error layout loads the paged list again from the start.
                    (binding!!.toolbarBinding.footerView as AppCompatTextView).setOnClickListener(ClickDispatcher(this@MyZenmeRioFragment, 17))
                }

                // EMPTY and CONTENT are matched by equality, while the two other states are
                // matched by type.
                EmptyState.EMPTY -> {
                    binding!!.recyclerList.visibility = View.GONE
                    binding!!.toolbarBinding.root.visibility = View.GONE
                    (binding!!.noDataBinding.secondaryView as AppCompatTextView).text =
                        getString(R.string.no_images_available)
                    binding!!.noDataBinding.root.visibility = View.VISIBLE
                }

                EmptyState.CONTENT -> {
                    binding!!.recyclerList.visibility = View.VISIBLE
                    binding!!.toolbarBinding.root.visibility = View.GONE
                    binding!!.noDataBinding.root.visibility = View.GONE
                }
            }
        }
    }

}
