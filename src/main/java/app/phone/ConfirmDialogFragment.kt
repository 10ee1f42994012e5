/*
 * Shows a confirmation dialog with no view model, inflated through FlexibleLayoutBinding.
 * setupViews wires three views to ButtonClickListener: two of them only close the dialog, and
 * fbBtn (id 2) runs onConfirm before closing.
 */
package app.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseBindingDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.FlexibleLayoutBinding

class ConfirmDialogFragment : BaseBindingDialogFragment() {

    companion object {
        const val DEFAULT_BUTTON = 0
    }

    override fun getViewModel(): BaseViewModel? = null
    var _binding: FlexibleLayoutBinding? = null
    val binding: FlexibleLayoutBinding
        get() = _binding!!
    /**
     * Set by the caller before the user taps; if it is null, confirming just dismisses.
     */
    var onConfirm: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        this._binding = FlexibleLayoutBinding.inflateDorlaNoDialog(inflater, container)
        this.viewBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the binding cleared, reading binding throws until onCreateView runs again.
        this._binding = null
    }

    override fun setupViews() {
        (binding.rvPermissions as View).setOnClickListener(ButtonClickListener(this, DEFAULT_BUTTON))
        (binding.btnFacebookLogin as View).setOnClickListener(ButtonClickListener(this, 1))
        (binding.fbBtn as View).setOnClickListener(ButtonClickListener(this, 2))
    }

    override fun observeData() {

    }
}
