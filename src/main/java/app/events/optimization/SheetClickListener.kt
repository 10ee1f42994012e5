/*
 * Handles the sheet's close and retry taps, chosen by action: DISMISS closes the dialog and RETRY
 * reissues the events request.
 */
package app.events.optimization

import android.view.View

class SheetClickListener(
    val sheet: EventsBottomSheet,
    val action: Int
) : View.OnClickListener {
    companion object {
        const val DISMISS: Int = 0
        const val RETRY: Int = 1
    }

    override fun onClick(view: View?) {
        when(action) {
            DISMISS -> {
                sheet.dismiss()
            }
            RETRY -> {
                val vm = sheet.eventsViewModel
                // Uses the same call and target holder as setupViews, so the existing observer
                // shows the new result.
                vm.launchRequest({ vm.repository.userApiCalls.getOptimizationEvents() }, vm.events)
            }
        }
    }
}
