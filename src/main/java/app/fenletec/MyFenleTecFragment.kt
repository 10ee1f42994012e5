/*
 * Shows the user's created videos in a paged list with pull-to-refresh, a load-state footer with
 * retry, and error, empty and still-processing indicators. onCreateView binds the views by hand
 * and setupViews wires the adapter. loadData joins three flows: adapter load states pass through
 * LoadStateHandler into the view model's uiState; uiState drives the spinner and status layouts;
 * and each new PagingData from listState is submitted to the adapter and re-checked for processing
 * items. Clicks are routed by status id in onItemClicked.
 */
package app.fenletec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.binding.AdReferenceBinding
import app.ui.binding.ImageMessageBinding
import app.ui.binding.ListScreenBinding
import co.melnoDex.app.data.remote.videoCreation.CreatedVideo
import `in`.converted.flyerz.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import adapters.DiffCallbackAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MyFenleTecFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every `binding!!` here and in
     * ProcessingVisibilityUpdater needs a live view.
     */
    var binding: ListScreenBinding? = null

    /**
     * No synchronisation on first access, so it relies on being first read from a single thread.
     */
    private val videosViewModel: MyFenleTecViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MyFenleTecViewModel>()
    }

    /**
     * Lives as long as the fragment, not its view, and is public because
     * ProcessingVisibilityUpdater reads its snapshot; clicks are routed to onItemClicked.
     */
    val adapterProvider by lazy {
        FenleTecAdapter { onItemClicked(it) }
    }

    override fun getViewModel(): BaseViewModel = videosViewModel

    override fun setupListeners() {}

    /**
     * Binds the layout without a generated binding. missingId is advanced before each lookup, so
     * the thrown message names the first absent view. For example, if layout_error exists but
     * layout_no_data does not, the message names layout_no_data.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.my_created_videos_fragment, container, false)
        // Id of the first required child that could not be found
        var missingId = R.id.layout_error
        val errorView = ViewBindings.findChildViewById<View>(view, R.id.layout_error)
        if (errorView != null) {
            val layoutError = AdReferenceBinding.bind(errorView)
            missingId = R.id.layout_no_data
            val noDataView = ViewBindings.findChildViewById<View>(view, R.id.layout_no_data)
            if (noDataView != null) {
                val layoutNoData = ImageMessageBinding.bindImageMessage(noDataView)
                missingId = R.id.pull_to_refresh
                val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.pull_to_refresh)
                if (refreshLayout != null) {
                    missingId = R.id.rv_my_videos
                    val recyclerList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_my_videos)
                    if (recyclerList != null) {
                        missingId = R.id.tv_attention
                        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_attention)
                        if (titleView != null) {
                            // The layout root must be a ConstraintLayout or this cast throws.
                            val root = view as ConstraintLayout
                            binding = ListScreenBinding(root, layoutError, layoutNoData, refreshLayout, recyclerList, titleView, 0)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter before the binding is dropped, since the adapter outlives the view.
        binding!!.recyclerList.adapter = null
        binding = null
    }

    override fun setupViews() {
        // The footer's retry button and pull-to-refresh both act on the same adapter. A refresh
        // moves the refresh state to Loading, which LoadStateHandler turns into LoadingUiState and
        // so shows the spinner.
        binding!!.recyclerList.adapter = adapterProvider.withLoadStateFooter(DiffCallbackAdapter { adapterProvider.retry() })
        binding!!.refreshLayout.setOnRefreshListener { adapterProvider.refresh() }
    }

    override fun loadData() {
        // collectLatest cancels an unfinished handler run when new load states arrive. The handler
        // is given the adapter's current itemCount each time, so Paged versus Empty reflects the
        // items loaded so far.
        viewLifecycleOwner.lifecycleScope.launch {
            adapterProvider.loadStateFlow.collectLatest { loadStates ->
                LoadStateHandler(
                    loadStates,
                    videosViewModel,
                    adapterProvider.itemCount
                ).invoke()
            }
        }
        videosViewModel.uiState.observe(this) {
            with(binding!!) {
                // Every emission sets all three views at once. A move from Loading to Empty
                // therefore stops the spinner and shows the no-data layout in one pass, and the
                // no-data text is rewritten each time.
                refreshLayout.isRefreshing = it == LoadingUiState
                toolbarBinding.root.isVisible = it is ErrorUiState
                noDataBinding.root.isVisible = it == StaticUiState.Empty
                (noDataBinding.secondaryView as TextView).text = getString(R.string.results_not_found)
            }
        }
        videosViewModel.listState.observe(this) {
            // The updater waits 400 ms before reading the adapter snapshot, so it runs after
            // submitData below has been called.
            lifecycleScope.launch {
                ProcessingVisibilityUpdater(this@MyFenleTecFragment)()
            }
            adapterProvider.submitData(lifecycle, it)
        }
    }

    private fun onItemClicked(item: CreatedVideo) {
        // Status ids: 1 means still processing, 4 means upload error, 3 (success, as the adapter and the
        // list's click lambda read it) opens the player. A null status or any other id does nothing.
        if (item.status?.id == MyFenleTecFragment.CREATED) {
            showError(getString(R.string.still_processing_request))
        } else if (item.status?.id == MyFenleTecFragment.ERROR) {
            showError(getString(R.string.error_uploading_request))
        } else if (item.status?.id == MyFenleTecFragment.START) {
            navigate(
                Screen(
                    id = ViewScreenDest.PlayerFragment,
                    bundle = Bundle().apply {
                        // The player receives the whole item as a Parcelable under ARG_DATA.
                        putParcelable(Constants.ARG_DATA, item)
                    }
                )
            )
        } else if (item.status?.id == MyFenleTecFragment.USED) {
            navigate(Screen(id = ViewScreenDest.CustomizationFragment, bundle = null))
        }
    }

    /** Colours the status bar, as the screen does when it is opened again. */
    fun changeStatusBarColor(color: Int) {
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), color)
    }

    companion object {
        const val TAG = "MyFenleTecFragment"
        private const val START = 3
        /**
         * Public, unlike the other status ids, because ProcessingVisibilityUpdater compares item
         * statuses against it.
         */
        const val CREATED = 1
        private const val USED = 3
        private const val ERROR = 4
    }
}

/** A new created-videos screen. */
fun fenleTec() = MyFenleTecFragment()
