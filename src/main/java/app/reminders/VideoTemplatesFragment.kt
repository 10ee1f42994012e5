/*
 * Lists video templates: onCreateView builds the binding, setupViews attaches the paging adapter
 * with a load-state footer, and loadData starts a coroutine and subscribes TemplatesStateHandler
 * to the view model's uiState and pagingState. binding exists only between onCreateView and
 * onDestroyView, and the UI-state handler dereferences it.
 */
package app.reminders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.logout.ViewModelInitializer
import app.ui.base.BaseFragment
import app.ui.binding.AdReferenceBinding
import app.ui.binding.RecyclerListBinding
import adapters.DiffCallbackAdapter
import `in`.converted.flyerz.R
import kotlinx.coroutines.launch
import ui.LiveDataExtensions

class VideoTemplatesFragment : BaseFragment() {
    override fun getViewModel() = templatesViewModel

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the view model is created on first read, which
     * is expected to come from one thread.
     */
    private val templatesViewModelValue: Any? by lazy(
        LazyThreadSafetyMode.NONE, ViewModelInitializer(this, 21)
    )
    val templatesViewModel: VideoTemplatesViewModel
        get() = templatesViewModelValue as VideoTemplatesViewModel

    val adapter: VideoTemplatesAdapter
        get() = templatesAdapter as VideoTemplatesAdapter

    /**
     * The adapter is built lazily once per fragment instance, so it outlives view recreation while
     * binding is rebuilt each time.
     */
    private val templatesAdapter: Any? by lazy(VideoTemplatesLambda(this, VideoTemplatesLambda.CREATE_ADAPTER))
    var binding: RecyclerListBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.video_templates_fragment, container, false)
        var missingViewId = R.id.layout_error
        // layout_error is looked up first, then rv_templates; missingViewId is updated between
        // them so the exception names whichever one was absent.
        val layoutError: View? = ViewBindings.findChildViewById(view, R.id.layout_error)
        if (layoutError != null) {
            val contentBinding = AdReferenceBinding.bind(layoutError)
            val rvTemplates: RecyclerView? = ViewBindings.findChildViewById(view, R.id.rv_templates)
            if (rvTemplates != null) {
                val layout = view as ConstraintLayout
                binding = RecyclerListBinding(layout, contentBinding, rvTemplates, 1)
                return layout
            }
            missingViewId = R.id.rv_templates
        }
        val missingId: String = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun setupViews() {
        val binding = binding!!
        val adapterWithLoadState =
            adapter.withLoadStateFooter(DiffCallbackAdapter { VideoTemplatesLambda(this, VideoTemplatesLambda.RELOAD)() })
        binding.recyclerView.adapter = adapterWithLoadState
    }

    override fun setupListeners() {}
    override fun loadData() {
        // Launched in the view lifecycle scope, so this coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = VideoTemplatesLauncher(this))
        LiveDataExtensions.observe(
            this,
            templatesViewModel.uiState, TemplatesStateHandler(this, 0)
        )
        LiveDataExtensions.observe(
            this,
            templatesViewModel.pagingState,
            TemplatesStateHandler(this, 1)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding!!
        // After this, any handler that dereferences binding with !! will throw.
        binding = null
    }

    companion object {
        @JvmField
        val INITIAL_VALUE = 0
    }
}
