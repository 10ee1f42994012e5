/*
 * Shows a single-message confirmation dialog whose confirm button runs an optional callback after
 * closing. newInstance stores message and onConfirm, onCreateView builds the SuccessMessageBinding
 * by hand, and setupViews puts the message into the text view and wires the two clickable views
 * through SuccessButtonClickListener.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingDialogFragment
import app.ui.base.BaseViewModel
import binding.SuccessMessageBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import `in`.converted.flyerz.R

class SuccessDialog : BaseBindingDialogFragment() {

    var message: String? = null
    var onConfirm: (() -> Unit)? = null
    private var _binding: SuccessMessageBinding? = null

    override fun getViewModel(): BaseViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_success_msg, container, false)
        // Views are checked in the order btn_confirm, lav_success, tv_title, and missingId is set
        // to whichever one failed so the exception names it.
        var missingId = R.id.btn_confirm
        val btnConfirm = ViewBindings.findChildViewById(view, R.id.btn_confirm) as MaterialButton?
        if (btnConfirm != null) {
            val rootLayout = view as FrameLayout
            // The animation view is only required to be present, it is not kept in the binding
            if ((ViewBindings.findChildViewById(view, R.id.lav_success) as LottieAnimationView?) != null) {
                val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                if (tvTitle != null) {
                    // The root layout fills two slots, and the binding goes both to _binding and
                    // to the inherited viewBinding.
                    val successBinding = SuccessMessageBinding(rootLayout, btnConfirm, rootLayout, tvTitle, 1)
                    _binding = successBinding
                    viewBinding = successBinding
                    return successBinding.root
                }
                missingId = R.id.tv_title
            } else {
                missingId = R.id.lav_success
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setupViews() {
        with(_binding!!) {
            messageView.text = message
            // Tapping dismissLayout closes without confirming; only confirmButton leads to
            // onConfirm.
            dismissLayout.setOnClickListener(SuccessButtonClickListener(this@SuccessDialog, 0))
            confirmButton.setOnClickListener(SuccessButtonClickListener(this@SuccessDialog, 1))
        }
    }

    override fun observeData() = Unit

    companion object {
        /**
         * Both values are only stored on the new fragment; message reaches the screen when
         * setupViews runs, and a null onConfirm makes confirm a plain dismissal.
         */
        fun newInstance(message: String?, onConfirm: (() -> Unit)?): SuccessDialog =
            SuccessDialog().apply {
                this.message = message
                this.onConfirm = onConfirm
            }
    }
}
