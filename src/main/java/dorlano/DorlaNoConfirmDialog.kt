/*
 * A confirmation dialog with no view model whose three tap targets share DismissClickListener. Two
 * of them only close it, and the third runs onConfirm and then closes.
 */
package dorlano

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.base.BaseBindingDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.FlexibleLayoutBinding

class DorlaNoConfirmDialog : BaseBindingDialogFragment() {

    private var binding: FlexibleLayoutBinding? = null
    /**
     * Assigned by the caller; when it is null, the confirm tap just dismisses.
     */
    var onConfirm: (() -> Unit)? = null

    override fun getViewModel(): BaseViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FlexibleLayoutBinding.inflateDorlaNoDialog(inflater, container)
        // The same binding is handed to the base class through its viewBinding field.
        viewBinding = binding!!
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setupViews() {
        binding!!.rootView.setOnClickListener(DismissClickListener(0, this))
        (binding!!.btnFacebookLogin as View).setOnClickListener(DismissClickListener(1, this))
        (binding!!.fbBtn as View).setOnClickListener(DismissClickListener(2, this))
    }

    override fun observeData() {
    }
}
