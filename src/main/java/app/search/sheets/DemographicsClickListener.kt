package app.search.sheets

import android.view.View
import co.melnoDex.app.application.MelnoDexApplication
import com.appsflyer.AppsFlyerLib
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import ui.EventTracker

// Actions: 0 closes, 1 confirms the selection, 2 retries the search, 3 searches and expands the sheet.
class DemographicsClickListener(private val owner: DemographicSearchSheet, private val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            0 -> owner.dismiss()
            1 -> {
                val context = owner.requireContext()
                val userResponse = owner.viewModel.appState.getUserResponse()
                // An empty phone number is logged when no user or number is stored.
                val phoneNumber = userResponse?.user?.mobileNumber?.number ?: ""
                var appsFlyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(context).toString()
                MelnoDexApplication.analytics?.logEvent("Create_Ad_Edit_Demographic", mapOf("phone" to phoneNumber, "AppsFlyer_id" to appsFlyerId))
                val eventTracker = EventTracker(context, null)
                // The tracker is skipped once CrashShieldHandler reports it as crashing, and its
                // throwables go to CrashShieldHandler. A tracking failure therefore does not stop the
                // selection being handed back below.
                if (!CrashShieldHandler.isObjectCrashing(eventTracker)) {
                    try {
                        eventTracker.logPromotionEvent(null, "Create_Ad_Edit_Demographic")
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, eventTracker)
                    }
                }
                // Passes pendingTargets itself. onDestroyView later assigns a new list rather than
                // clearing this one, so the receiver keeps these entries.
                owner.onSelected?.invoke(owner.viewModel.pendingTargets)
                owner.dismiss()
            }
            2 -> owner.performSearch()
            else -> {
                owner.performSearch()
                (owner.dialog as? BottomSheetDialog)?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }
}
