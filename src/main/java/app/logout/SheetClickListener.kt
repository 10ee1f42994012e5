/*
 * Runs the logout request for clickAction 0, publishing its state to the logoutState that
 * LogoutSheet observes, and dismisses the sheet for any other value.
 */
package app.logout

import ads.ui.AdsViewModel
import ads.ui.LogoutAction
import android.view.View

class SheetClickListener(val `owner`: LogoutSheet, val clickAction: Int) : View.OnClickListener {
  override fun onClick(v: View) {
    when (clickAction) {
      0 -> {
        val viewModel = `owner`.lazyViewModel.value as AdsViewModel
        viewModel.launchRequest({ LogoutAction(viewModel)() }, viewModel.logoutState)
      }
      else -> `owner`.dismiss()
    }
  }
}
