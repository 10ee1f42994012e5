/*
 * Shows a dialog that lists optimization events fetched through EventsViewModel and lets the user
 * pick one. onCreateView inflates the layout and builds a SelectLinkSheetBinding. setupViews
 * starts the request and wires the close and retry clicks, and observeData routes every state of
 * the events holder into a SheetStateHandler. The helper classes reach back into this sheet's
 * public binding, selectedId, onEventSelected and view model, so these fields are state shared
 * between them.
 */
package app.events.optimization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.AdReferenceBinding
import app.ui.binding.DetailsBinding
import app.ui.binding.SelectLinkSheetBinding
import co.melnoDex.app.data.remote.OptimizationEvents
import `in`.converted.flyerz.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.observe

class EventsBottomSheet : BaseDialogFragment() {
    companion object {
        const val NONE: Int = 0
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the handlers dereference it with !!,
     * so they must not run outside that window.
     */
    var binding : SelectLinkSheetBinding? = null

    /**
     * Matched against each event id to mark the preselected entry; it is null when the sheet has
     * no arguments.
     */
    var selectedId: String? = null

    /**
     * Called with the tapped event just before the sheet dismisses itself.
     */
    var onEventSelected: ((OptimizationEvents) -> Unit)? = null

    val eventsViewModel: EventsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, 
        container: ViewGroup?, 
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.events_bottom_sheet, container, false)
        // Tracks the view currently looked up, for the error message
        var id = R.id.iv_close
        // Each successful lookup moves id on to the next view, so a failure leaves id on the first
        // missing one; for example, if l_toolbar is absent, the message names l_toolbar.
        val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
        if (closeButton != null) {
            id = R.id.l_error
            val errorView = ViewBindings.findChildViewById<View>(view, R.id.l_error)
            if (errorView != null) {
                val errorLayout = AdReferenceBinding.bindImageStatus(errorView)
                id = R.id.l_toolbar
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.l_toolbar) != null) {
                    id = R.id.lv_loading
                    val loadingView = ViewBindings.findChildViewById<View>(view, R.id.lv_loading)
                    if (loadingView != null) {
                        val loadingState = DetailsBinding.bindLoading(loadingView)
                        id = R.id.rv_events
                        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_events)
                        if (recycler != null) {
                            val root = view as ConstraintLayout
                            binding = SelectLinkSheetBinding(root, closeButton, errorLayout, loadingState, recycler, 0)
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        view.resources.getResourceName(id).let {
            throw NullPointerException("Missing required view with ID: $it")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getViewModel(): BaseViewModel = eventsViewModel

    override fun setupViews() {
        selectedId = arguments?.getString("EXTRA_ID_STRING", "")
        eventsViewModel.run {
            launchRequest({ repository.userApiCalls.getOptimizationEvents() }, events)
        }
        // Relies on onCreateView having already set binding.
        binding!!.closeButton.setOnClickListener(SheetClickListener(this, SheetClickListener.DISMISS))
        binding!!.errorLayout.footerView.setOnClickListener(SheetClickListener(this, SheetClickListener.RETRY))
    }

    override fun observeData() {
        observe(eventsViewModel.events, SheetStateHandler(this, SheetStateHandler.MODE_RESULT))
    }
}
