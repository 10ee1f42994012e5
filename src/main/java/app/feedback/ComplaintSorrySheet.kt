/*
 * Shows a confirmation sheet after feedback, built from a layout that must contain a continue
 * button, a Lottie animation and two text views. onCreateView checks each required child in turn
 * and throws naming the first one that is missing. setupViews then wires btnContinue to a
 * SwitchClickListener, and onDestroyView drops the binding again.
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

class ComplaintSorrySheet : BaseDialogFragment() {
  var binding: SheetComplaintSorryBinding? = null

  override fun getViewModel(): BaseViewModel? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    val rootView = inflater.inflate(R.layout.sheet_complaint_suggestion_sorry, container, false)
    // viewId tracks the current lookup so the exception below reports the view that was not found.
    var viewId = R.id.btn_continue
    val btnContinue = ViewBindings.findChildViewById(rootView, viewId) as MaterialButton?
    if (btnContinue != null) {
      viewId = R.id.lav_success
      val lavSuccess = ViewBindings.findChildViewById(rootView, viewId) as LottieAnimationView?
      if (lavSuccess != null) {
        viewId = R.id.tv_subtitle
        val tvSubtitle = ViewBindings.findChildViewById(rootView, viewId) as TextView?
        if (tvSubtitle != null) {
          viewId = R.id.tv_title
          val tvTitle = ViewBindings.findChildViewById(rootView, viewId) as TextView?
          if (tvTitle != null) {
            // lavSuccess and tvTitle are only checked for presence; the binding keeps the root,
            // btnContinue and tvSubtitle.
            val layout = rootView as LinearLayout
            binding = SheetComplaintSorryBinding(layout, btnContinue, tvSubtitle, 1)
            viewBinding = binding!!
            return layout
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
    // binding!! throws if this runs before onCreateView has built the binding or after
    // onDestroyView has cleared it.
    binding!!.btnContinue.setOnClickListener(SwitchClickListener(this, 13))
  }

  override fun observeData() {
  }

  companion object {
    const val DEFAULT_ID: Int = 0
  }
}
