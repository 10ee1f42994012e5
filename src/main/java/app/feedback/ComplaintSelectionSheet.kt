/*
 * Shows a choice between filing a complaint and a suggestion for the ad whose id came in the
 * "ad_id" argument. onCreate reads that id, onCreateView inflates the layout and builds the
 * binding, and setupViews attaches SelectionClickListener instances. Those listeners write
 * complaintType and call updateSelection, which moves the highlight and enables btnContinue.
 * Continue hands complaintType and adId on to the next sheet. onDestroyView clears the binding, so
 * the binding!! accesses throw if they run after the view is gone.
 */
package app.feedback

import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.SheetComplaintSelectionBinding
import com.google.android.material.button.MaterialButton
import `in`.converted.flyerz.R
import ui.ViewUtils

class ComplaintSelectionSheet : BaseDialogFragment() {
  var binding: SheetComplaintSelectionBinding? = null

  /**
   * Null until the user taps an option; the listener then sets it to "complaint" or "suggestion".
   */
  var complaintType: String? = null

  var adId: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Stays null when the sheet is built without newInstance, and the continue action then passes
    // an empty string instead.
    adId = arguments?.getString("ad_id")
  }

  override fun getViewModel(): BaseViewModel? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val rootView = inflater.inflate(R.layout.sheet_complaint_suggestion_selection, container, false)
    // viewId always holds the id of the view being looked up, so when a lookup returns null the
    // exception below names that view; for example, a layout without tv_subtitle fails with the
    // resource name of R.id.tv_subtitle.
    var viewId = R.id.btn_continue
    val btnContinue = ViewBindings.findChildViewById(rootView, viewId) as MaterialButton?
    if (btnContinue != null) {
      viewId = R.id.iv_close
      val ivClose = ViewBindings.findChildViewById(rootView, viewId) as ImageView?
      if (ivClose != null) {
        viewId = R.id.iv_icon
        val ivIcon = ViewBindings.findChildViewById(rootView, viewId) as ImageView?
        if (ivIcon != null) {
          viewId = R.id.tv_complaints
          val tvComplaints = ViewBindings.findChildViewById(rootView, viewId) as TextView?
          if (tvComplaints != null) {
            viewId = R.id.tv_subtitle
            val tvSubtitle = ViewBindings.findChildViewById(rootView, viewId) as TextView?
            if (tvSubtitle != null) {
              viewId = R.id.tv_suggestions
              val tvSuggestions = ViewBindings.findChildViewById(rootView, viewId) as TextView?
              if (tvSuggestions != null) {
                viewId = R.id.tv_title
                val tvTitle = ViewBindings.findChildViewById(rootView, viewId) as TextView?
                if (tvTitle != null) {
                  binding = SheetComplaintSelectionBinding(rootView as ConstraintLayout, btnContinue, ivClose, ivIcon, tvComplaints, tvSubtitle, tvSuggestions, tvTitle)
                  // The same binding is also handed to the base class through viewBinding.
                  viewBinding = binding
                  return binding!!.root
                }
              }
            }
          }
        }
      }
    }
    val resourceName = rootView.getResources().getResourceName(viewId)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun setupViews() {
    // The button stays off until updateSelection runs, which happens here only after a tap has set
    // complaintType.
    ViewUtils.disable(binding!!.btnContinue)
    (binding!!.secondView as ImageView).setOnClickListener(SelectionClickListener(`owner` = this, clickAction = 0))
    binding!!.tvSuggestions.setOnClickListener(SelectionClickListener(`owner` = this, clickAction = 1))
    binding!!.tvComplaints.setOnClickListener(SelectionClickListener(`owner` = this, clickAction = 2))
    binding!!.btnContinue.setOnClickListener(SelectionClickListener(`owner` = this, clickAction = 3))
  }

  override fun observeData() {
  }

  fun updateSelection() {
    // Any value other than "complaint", including "suggestion" or null, highlights the suggestions
    // option instead.
    if (complaintType == "complaint") {
      binding!!.tvComplaints.setBackgroundResource(R.drawable.bg_blue_border_grey)
      binding!!.tvSuggestions.setBackgroundResource(R.drawable.bg_grey_border_12)
    } else {
      binding!!.tvSuggestions.setBackgroundResource(R.drawable.bg_blue_border_grey)
      binding!!.tvComplaints.setBackgroundResource(R.drawable.bg_grey_border_12)
    }
    ViewUtils.enable(binding!!.btnContinue)
  }

  companion object {
    const val DEFAULT_ID: Int = 0

    fun newInstance(adId: String?): ComplaintSelectionSheet =
      ComplaintSelectionSheet().apply { arguments = bundleOf("ad_id" to adId) }
  }
}
