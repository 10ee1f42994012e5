/*
 * Handles clicks for a BehaviourSearchSheet, and clickType chooses the action. 0 dismisses the
 * sheet. 1 logs an edit event, passes the sheet's pending targets to its onSelected callback and
 * then dismisses. 2 runs a search, and any other value runs a search and then expands the bottom
 * sheet.
 */
package app.search.sheets

import android.view.View
import co.melnoDex.app.application.MelnoDexApplication
import com.appsflyer.AppsFlyerLib
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.EventTracker

class DialogClickListener(val fragment: BehaviourSearchSheet, val clickType: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> fragment.dismiss()
            1 -> fragment.run {
                val context = requireContext()
                // If there is no user response or no number anywhere along the chain, the phone
                // parameter is an empty string.
                val mobileNum = viewModel.appState.getUserResponse()?.user?.mobileNumber?.number ?: ""
                // The string template turns a null ID into the text "null"; the entry is still
                // sent.
                val appsFlyerId = "${AppsFlyerLib.getInstance().getAppsFlyerUID(context)}"

                val params = mapOf(
                    "phone" to mobileNum,
                    "AppsFlyer_id" to appsFlyerId
                )
                MelnoDexApplication.analytics?.let {
                    it.logEvent("Create_Ad_Edit_Behavior", params)
                }
                val eventTracker = EventTracker(context, null)
                // If the tracker is already flagged as crashing, it is skipped entirely and
                // nothing is logged through it.
                if (!CrashShieldHandler.isObjectCrashing(eventTracker)) {
                    // A throw from the tracker goes to CrashShieldHandler.handleThrowable instead of
                    // leaving the click handler.
                    try {
                        eventTracker.logEvent(null, "Create_Ad_Edit_Behavior")
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, eventTracker)
                    }
                }

                // The callback gets the pending targets while the sheet is still shown, and
                // dismiss comes only after it.
                onSelected?.invoke(viewModel.pendingTargets)
                dismiss()
            }
            2 -> {
                fragment.performSearch()
            }
            else -> fragment.run {
                performSearch()

                // The safe cast leaves the sheet state unchanged when the dialog is missing or is
                // not a BottomSheetDialog.
                val dBehaviour = dialog as? BottomSheetDialog
                dBehaviour?.getBehavior()?.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }
}
