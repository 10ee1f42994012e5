/*
 * Shows a dialog listing call to actions loaded through ActionsViewModel. setupViews reads the id
 * passed in EXTRA_ID_STRING into currentId, starts the load into uiState, and wires the close and
 * retry clicks. observeData sends each uiState change to a ResultObserver, which fills the list
 * and, on a pick, calls onSelected and dismisses. binding is set only between onCreateView and
 * onDestroyView.
 */
package app.export

import ad.onboarding.ViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.SelectLinkSheetBinding
import ui.observe
import co.melnoDex.app.data.remote.CallToActions

/**
 * Dialog that lists the call to actions and reports the one picked through [onSelected].
 */
class ActionsFragment : BaseDialogFragment() {

    companion object {
        const val EXTRA_ID_STRING = "EXTRA_ID_STRING"
    }

    /**
     * Created on first use with no locking, so it is read from one thread.
     */
    @JvmField
    val viewModel: Lazy<ActionsViewModel> = lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this, 5)() as ActionsViewModel }

    override fun getViewModel(): BaseViewModel = viewModel.value

    var currentId: String? = null
    var binding: SelectLinkSheetBinding? = null
    var onSelected: ((CallToActions) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val inflated = SelectLinkSheetBinding.inflate(inflater, container)
        binding = inflated

        return inflated.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setupViews() {
        arguments?.getString(EXTRA_ID_STRING, "").apply {
            currentId = this
        }

        val model = viewModel.value
        model.launchRequest({ model.loadCallToActions() }, model.uiState)

        binding!!.also { binding ->
            binding.closeButton.setOnClickListener(ClickHandler(this, 0))
            // Kind 1 makes the error footer rerun the same load.
            binding.errorLayout.footerView.setOnClickListener(ClickHandler(this, 1))
        }
    }

    override fun observeData() {
        observe(viewModel.value.uiState, ResultObserver(this, 1))
    }

}
