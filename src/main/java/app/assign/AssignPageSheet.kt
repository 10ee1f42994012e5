/*
 * Shows a dialog sheet that binds its layout by hand into a TargetsSheetBinding in onCreateView,
 * and fails at once with the name of the first missing view. Once the view exists, setupViews
 * wires two clicks through AssignPageClickListener, which calls back into this sheet's onRetry or
 * opens a fixed form link. It also rewrites the binding's titleText as a bulleted list. The caller
 * supplies onRetry and onDismissed, and binding is usable only between view creation and view
 * destruction.
 */
package app.assign

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.TargetsSheetBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import `in`.converted.flyerz.R

/**
 * Sheet for assigning a page, with a retry button, a link button and
 * a bulleted list of solution points.
 */
class AssignPageSheet : BaseDialogFragment() {

    /**
     * Set by the caller before the sheet is shown; AssignPageClickListener kind 0 invokes it, and
     * while it is null that click does nothing.
     */
    var onRetry: (() -> Unit)? = null
    /**
     * Invoked from onDismiss after the base class has handled the dismissal, on every dismissal;
     * null means no callback.
     */
    var onDismissed: (() -> Unit)? = null

    /**
     * Non-null only between onCreateView and onDestroyView; setupViews dereferences it with !! and
     * so throws if it runs outside that window.
     */
    var binding: TargetsSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.sheet_assign_page, container, false)
        // Tracks the id being looked up so a missing view can be reported by name.
        var id = R.id.btn_retry
        val btnRetry = ViewBindings.findChildViewById(view, R.id.btn_retry) as MaterialButton?
        if (btnRetry != null) {
            id = R.id.btn_watch_steps
            val btnWatchSteps = ViewBindings.findChildViewById(view, R.id.btn_watch_steps) as MaterialButton?
            if (btnWatchSteps != null) {
                id = R.id.cv_solution
                val cvSolution = ViewBindings.findChildViewById(view, R.id.cv_solution) as MaterialCardView?
                if (cvSolution != null) {
                    id = R.id.imageView4
                    val imageView4 = ViewBindings.findChildViewById(view, R.id.imageView4) as ImageView?
                    if (imageView4 != null) {
                        id = R.id.layout_main
                        val layoutMain = ViewBindings.findChildViewById(view, R.id.layout_main) as ConstraintLayout?
                        if (layoutMain != null) {
                            id = R.id.tv_solution_points
                            val tvSolutionPoints = ViewBindings.findChildViewById(view, R.id.tv_solution_points) as TextView?
                            if (tvSolutionPoints != null) {
                                id = R.id.tv_solution_title
                                val tvSolutionTitle = ViewBindings.findChildViewById(view, R.id.tv_solution_title) as TextView?
                                if (tvSolutionTitle != null) {
                                    id = R.id.tv_subtitle
                                    val tvSubtitle = ViewBindings.findChildViewById(view, R.id.tv_subtitle) as TextView?
                                    if (tvSubtitle != null) {
                                        id = R.id.tv_title
                                        val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
                                        if (tvTitle != null) {
                                            // Reached only when all nine lookups succeed; the root
                                            // cast requires the layout's top view to be a
                                            // ConstraintLayout, otherwise a ClassCastException is
                                            // thrown instead of the missing-view error.
                                            binding = TargetsSheetBinding(
                                                view as ConstraintLayout,
                                                btnRetry,
                                                btnWatchSteps,
                                                cvSolution,
                                                imageView4,
                                                layoutMain,
                                                tvSolutionPoints,
                                                tvSolutionTitle,
                                                tvSubtitle,
                                                tvTitle
                                            ).also {
                                                viewBinding = it
                                            }
                                            return binding!!.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; id then holds that lookup's id, e.g.
        // R.id.tv_subtitle if the first six views were found but tv_subtitle was not.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view hierarchy from staying reachable
        // through this fragment.
        binding = null
    }

    /**
     * No view model backs this sheet, and observeData below has nothing to observe.
     */
    override fun getViewModel(): BaseViewModel? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed?.invoke()
    }

    override fun observeData() {}

    override fun setupViews() {
        // Kind 0 wires leadingView to onRetry and kind 1 wires secondaryItem to the form link,
        // following the when in AssignPageClickListener.
        binding!!.leadingView.setOnClickListener(AssignPageClickListener(this, 0))
        (binding!!.secondaryItem as View).setOnClickListener(AssignPageClickListener(this, 1))
        // Turns every line of the text into a bullet point.
        binding!!.titleText.apply {
            // Splitting on \n and appending "• ", the trimmed part and \n for each part turns "a\n
            // b" into "• a\n• b\n"; an empty text still yields one part and becomes "• \n", and a
            // null text yields no parts and leaves an empty text.
            val lines = text?.split("\n") ?: emptyList()
            text = SpannableStringBuilder().apply {
                lines.forEach {
                    append("• ")
                    append(it.trim())
                    append("\n")
                }
            }
        }
    }
}
