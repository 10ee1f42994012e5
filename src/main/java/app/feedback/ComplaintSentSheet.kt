/*
 * Inflates the complaint-sent layout, checks that four child views exist and wraps the root
 * LinearLayout, the continue button and the subtitle in a binding. The lookups run in a fixed
 * order, and the first missing view stops creation with a NullPointerException naming that view's
 * resource. setupViews reads the binding with !!, so it only works between a successful
 * onCreateView and onDestroyView, which clears the binding.
 */
package app.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.SheetComplaintSorryBinding
import app.ui.clicks2.SwitchClickListener
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import `in`.converted.flyerz.R

class ComplaintSentSheet : BaseDialogFragment() {

    @JvmField
    var binding: SheetComplaintSorryBinding? = null

    /**
     * No view model backs this sheet, so null is returned and observeData below has nothing to
     * watch.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.sheet_complaint_suggestion_sent,
            container,
            false
        )
        // Tracks the view that is looked up, so a missing one can be reported by name
        var missingId = R.id.btn_continue
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btn_continue)
        if (button != null) {
            missingId = R.id.lav_success
            // The animation and the title are only checked for presence; neither is kept in the
            // binding.
            if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lav_success) != null) {
                missingId = R.id.tv_subtitle
                val subtitleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_subtitle)
                if (subtitleView != null) {
                    missingId = R.id.tv_title
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                        // The cast assumes the layout's root is a LinearLayout; any other root
                        // throws ClassCastException here.
                        val layout = view as LinearLayout
                        binding = SheetComplaintSorryBinding(layout, button, subtitleView, 0)
                        viewBinding = binding!!
                        return layout
                    }
                }
            }
        }
        // Reached only when a lookup fails, and missingId then names that view; for example, a
        // missing tv_subtitle leaves missingId at R.id.tv_subtitle.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops this fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun setupViews() {
        // Throws if called before onCreateView or after onDestroyView, since binding is null then.
        val binding = this.binding!!
        val listener = SwitchClickListener(this, 14)
        binding.button.setOnClickListener(listener)
    }

    override fun observeData() {

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
