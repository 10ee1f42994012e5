/*
 * Shows a rejection's reason, title and solution steps in a dialog that can only be closed.
 * onCreateView inflates the layout and builds a MultiTypeBinding by hand, setupViews fills its
 * text views from the rejection field and gives two views DismissClickListener, and onDestroyView
 * clears the binding. rejection is read only in setupViews, so it must be set before the views are
 * set up.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.MultiTypeBinding
import co.melnoDex.app.data.remote.RejectionReason
import `in`.converted.flyerz.R

class RejectionReasonDialog : BaseBindingDialogFragment() {

    private var _binding: MultiTypeBinding? = null

    var rejection: RejectionReason? = null

    override fun getViewModel(): BaseViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_find_solutions, container, false)
        // Each missingId update comes before its lookup, so a null lookup reports the first
        // missing view; btn_ok is checked before the root is cast, so a missing button is reported
        // even when the root is not a FrameLayout.
        var missingId = R.id.btn_ok
        val btnOk = ViewBindings.findChildViewById(view, R.id.btn_ok) as AppCompatButton?
        if (btnOk != null) {
            val rootLayout = view as FrameLayout
            missingId = R.id.ll_reason
            val llReason = ViewBindings.findChildViewById(view, R.id.ll_reason) as LinearLayout?
            if (llReason != null) {
                missingId = R.id.ll_solution
                val llSolution = ViewBindings.findChildViewById(view, R.id.ll_solution) as LinearLayout?
                if (llSolution != null) {
                    missingId = R.id.tv_reason
                    val tvReason = ViewBindings.findChildViewById(view, R.id.tv_reason) as TextView?
                    if (tvReason != null) {
                        missingId = R.id.tv_solution
                        val tvSolution = ViewBindings.findChildViewById(view, R.id.tv_solution) as TextView?
                        if (tvSolution != null) {
                            missingId = R.id.tv_title
                            val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                            if (tvTitle != null) {
                                // The root layout fills two slots, and the binding is kept both in
                                // _binding, which setupViews and onDestroyView use, and in the
                                // inherited viewBinding.
                                val reasonBinding = MultiTypeBinding(
                                    rootLayout, btnOk, rootLayout, llReason, llSolution,
                                    tvReason, tvSolution, tvTitle, 10
                                )
                                _binding = reasonBinding
                                viewBinding = reasonBinding
                                return _binding!!.root
                            }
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
        _binding = null
    }

    override fun setupViews() {
        // The casts throw ClassCastException if those binding members hold other view types; with
        // a null rejection each TextView gets null text, which it shows as empty.
        with(_binding!!) {
            (secondaryView as View).setOnClickListener(DismissClickListener(this@RejectionReasonDialog, 0))
            (listView as TextView).text = rejection?.title
            (subtitleView as TextView).text = rejection?.solutionSteps
            // The view exposed as titleText receives the reason, while the title goes to listView
            // and the solution steps to subtitleView.
            titleText.text = rejection?.reason
            // Action 1 acts like action 0, so the secondary and primary views both just dismiss.
            primaryView.setOnClickListener(DismissClickListener(this@RejectionReasonDialog, 1))
        }
    }

    override fun observeData() = Unit
}
