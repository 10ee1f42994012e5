/*
 * Runs a follow-up action on the lead forms screen, picked by selector: retry paging, reload the
 * leads, or dismiss the progress indicator.
 */
package app.leads

import co.melnoDex.app.ui.details.facebookdetails.leadsForms.LeadsFormsActivity

class LeadFormsActionCallback(private val activity: LeadsFormsActivity, private val selector: Int) : () -> Unit {
    override fun invoke() {
        when (selector) {
            0 -> {
                activity.adapter.retry()
            }
            1 -> {
                activity.adapter.retry()
            }
            2 -> {
                activity.viewModel.loadLeads()
            }
            else -> {
                // Any selector outside 0 to 2 lands here, including the 3 that LeadsFormsObserver
                // passes after download errors.
                activity.dismissProgress()
            }
        }

    }
}
