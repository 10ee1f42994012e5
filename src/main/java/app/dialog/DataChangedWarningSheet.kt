/*
 * Bottom-sheet dialog that shows a caller-supplied message with two buttons: one only dismisses,
 * and the other dismisses and then runs onConfirm. onCreateView inflates the layout and builds the
 * binding by hand, failing with the name of the first missing required view. setupViews then fills
 * the title and attaches DialogClickListener instances keyed by index. binding is set only between
 * onCreateView and onDestroyView.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.DataChangedWarningBottomSheetBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import `in`.converted.flyerz.R

class DataChangedWarningSheet : BaseBindingDialogFragment() {

    var onConfirm: (() -> Unit?)? = null

    var binding: DataChangedWarningBottomSheetBinding? = null
    var message: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.data_changed_warning_bottom_sheet, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.btn_confirm
        val btnConfirm = ViewBindings.findChildViewById(view, R.id.btn_confirm) as MaterialButton?
        if (btnConfirm != null) {
            val root = view as FrameLayout
            // lav_success is only checked for presence; the binding constructor is not given it.
            if (ViewBindings.findChildViewById(view, R.id.lav_success) as LottieAnimationView? != null) {
                val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                if (tvTitle != null) {
                    val vb = DataChangedWarningBottomSheetBinding(root, btnConfirm, root, tvTitle, 0)
                    binding = vb
                    viewBinding = vb
                    return root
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
        binding = null
    }

    /**
     * binding!! needs onCreateView to have run and onDestroyView not yet. message is read once
     * here, so later changes do not reach the title.
     */
    override fun setupViews() {
        binding!!.apply {
            tvTitle.text = message
            btnCancel.setOnClickListener(DialogClickListener(this@DataChangedWarningSheet, DEFAULT_INDEX))
            btnConfirm.setOnClickListener(DialogClickListener(this@DataChangedWarningSheet, DEFAULT_INDEX + 1))
        }
    }

    override fun observeData() = Unit

    override fun getViewModel(): BaseViewModel? = null
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
