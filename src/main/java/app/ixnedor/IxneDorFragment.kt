/*
 * Shows the paged template list and reacts to the shared view model. uiState drives the progress,
 * the error layout or the list. A row click posts the template id as an Event, and this fragment
 * turns that Event into opening CreateImageFragment. The adapter's load states go through
 * refreshState back into uiState, which then comes back to handleState. setupViews and handleState
 * use binding!! and throw unless they run between onCreateView and onDestroyView.
 */
package app.ixnedor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatTextView
import app.dashboard.Event
import app.imagecreation2.CreateImageFragment
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import app.ui.clicks.ClickDispatcher
import app.ui.binding.AdReferenceBinding
import app.ui.binding.RecyclerListBinding
import ui.observe
import adapters.DiffCallbackAdapter
import `in`.converted.flyerz.R
import `in`.converted.flyerz.R.id as ViewIds
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import state.ResultState

class IxneDorFragment : BaseFragment() {


    /**
     * Set in onCreateView and cleared in onDestroyView, so the views are not kept after the
     * fragment's view is gone.
     */
    var binding: RecyclerListBinding? = null

    val adapter by lazy {
        // A template with a null id is posted as 0.
        IxneDorAdapter { template ->
            templatesViewModel.events.value = Event(template.id ?: 0L)
        }
    }

    /**
     * Shares the host activity's view model. NONE means no locking, so first access must not race across threads.
     */
    private val templatesViewModel: IxneDorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<IxneDorViewModel>()
    }

    companion object {
        const val FLAG = 0
    }

    override fun getViewModel(): BaseViewModel {
        return templatesViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.image_templates_fragment, container, false)
        // Starts at the error layout id and moves to the list id only after the error layout is
        // found, so the exception names the first view that is missing.
        var missingId = ViewIds.layout_error
        val layoutError = ViewBindings.findChildViewById<View>(view, ViewIds.layout_error)
        if (layoutError != null) {
            val errorBinding = AdReferenceBinding.bind(layoutError)
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, ViewIds.rv_templates)
            if (recyclerView != null) {
                val root = view as ConstraintLayout
                binding = RecyclerListBinding(root, errorBinding, recyclerView, 0)
                return root
            }
            missingId = ViewIds.rv_templates
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onResume() {
        super.onResume()
    }

    override fun setupViews() {
        val binding = binding!!
        // The footer adapter is given a lambda that repeats the failed page load through
        // adapter.retry.
        binding.recyclerView.adapter = adapter.withLoadStateFooter(DiffCallbackAdapter {
            adapter.retry()
        })
    }

    /** Shows progress, the error layout with its retry, or the list, and submits the pages. */
    fun handleState(state: ResultState?) {
        val binding = binding!!
        // Progress is shown only for Loading; every other state, including null, dismisses it.
        if (state is TemplatesUiState.Loading) showProgress() else dismissProgress()
        when (state) {
            is TemplatesUiState.Loading -> binding.contentBinding.root.visibility = View.GONE
            is TemplatesUiState.ErrorMessage -> {
                // The list stays hidden after an error until an Appended state makes it visible
                // again.
                binding.recyclerView.visibility = View.GONE
                binding.contentBinding.root.visibility = View.VISIBLE
                (binding.contentBinding.subtitleView as AppCompatTextView).text = state.message
                binding.contentBinding.footerView.setOnClickListener(ClickDispatcher(this, 18))
            }
            is TemplatesUiState.CollectionsPaging -> adapter.submitData(lifecycle, state.pagingData)
            is TemplatesUiState.Appended -> {
                binding.contentBinding.root.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
            else -> Unit
        }
    }

    /** Opens the image editor for the chosen template id, once; back returns to the list. */
    fun handleEvent(event: Event<Long>) {
        // LiveData hands its latest value to each new observer, for example after the view is
        // recreated; the handled flag stops the same click from opening the editor a second time.
        if (event.handled) return
        event.handled = true
        val fragment = CreateImageFragment()
        // The chosen id is passed under the key template_id.
        fragment.arguments = Bundle().apply { putLong("template_id", event.content) }
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment).addToBackStack(null).commit()
    }

    override fun setupListeners() {

    }

    override fun loadData() {
        // Collected in the view's lifecycle scope, so collection stops with the view; each load
        // state change, together with the current item count, becomes a screen state on the view
        // model.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collect { loadStates ->
                refreshState(loadStates, templatesViewModel, adapter.itemCount)
            }
        }

        observe(templatesViewModel.uiState) { handleState(it) }
        observe(templatesViewModel.events) { handleEvent(it) }
    }
}
