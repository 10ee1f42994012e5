/*
 * Shows a logout confirmation sheet backed by the AdsViewModel that ViewModelInitializer resolves
 * for index 0. onCreateView builds a FlexibleLayoutBinding from the four required views.
 * setupViews gives one button a SheetClickListener that starts the logout request and the other
 * one that dismisses the sheet. observeData watches logoutState, which that request updates,
 * through a UiCallback.
 */
package app.logout

import ads.ui.AdsViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBindings
import app.auth.UiCallback
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import app.ui.binding.FlexibleLayoutBinding
import `in`.converted.flyerz.R
import kotlin.LazyThreadSafetyMode
import ui.LiveDataExtensions

class LogoutSheet : BaseDialogFragment() {
  /**
   * NONE skips synchronization, so access must stay on the thread that uses the sheet; the view
   * model is created on first access and then reused.
   */
  val lazyViewModel: Lazy<ViewModel> = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, Index = 0))

  var binding: FlexibleLayoutBinding? = null

  override fun getViewModel(): BaseViewModel = lazyViewModel.value as AdsViewModel

  /** Clears the session once the logout request succeeded. */
  val sessionManager: AdsViewModel? get() = lazyViewModel.value as AdsViewModel

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val rootView = inflater.inflate(R.layout.sheet_logout_actions, container, false)
    // viewId follows each lookup, so a missing view is reported by the resource name of its own
    // id.
    var viewId = R.id.btn_negative
    val btnNegative = ViewBindings.findChildViewById(rootView, viewId) as AppCompatButton?
    if (btnNegative != null) {
      viewId = R.id.btn_positive
      val btnPositive = ViewBindings.findChildViewById(rootView, viewId) as AppCompatButton?
      if (btnPositive != null) {
        viewId = R.id.tv_img
        val tvImg = ViewBindings.findChildViewById(rootView, viewId) as AppCompatImageView?
        if (tvImg != null) {
          viewId = R.id.tv_msg
          val tvMsg = ViewBindings.findChildViewById(rootView, viewId) as AppCompatTextView?
          if (tvMsg != null) {
            binding = FlexibleLayoutBinding(rootView as ConstraintLayout, btnPositive, tvImg, tvMsg, btnNegative, 26)
            viewBinding = binding
            return binding!!.root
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

  /**
   * fbBtn starts the logout request and btnFacebookLogin only dismisses; both casts assume these
   * binding fields hold AppCompatButton views.
   */
  override fun setupViews() {
    (binding!!.fbBtn as AppCompatButton).setOnClickListener(SheetClickListener(`owner` = this, clickAction = 0))
    (binding!!.btnFacebookLogin as AppCompatButton).setOnClickListener(SheetClickListener(`owner` = this, clickAction = 1))
  }

  override fun observeData() {
    // Reading lazyViewModel here creates the AdsViewModel if no click has done so yet.
    LiveDataExtensions.observe(this, (lazyViewModel.value as AdsViewModel).logoutState, UiCallback(this, 19))
  }

  fun close() = dismiss()

  companion object {
    const val DEFAULT_ID: Int = 0
  }
}
