/*
 * Handles clicks on the lead forms screen, with selector choosing the action: go back, download
 * the leads, or reload the forms. Before downloading, it checks whether the current user's e-mail
 * is verified, and it opens a verification sheet when it is not.
 */
package app.leads

import android.view.View
import co.melnoDex.app.ui.details.facebookdetails.leadsForms.LeadsFormsActivity
import app.payments.VerifyEmailSheet

class LeadFormsClickListener(
    private val activity: LeadsFormsActivity, private val selector: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (selector) {
            0 -> {
                // Back press handling
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                // Leads are only downloaded for a verified e-mail, otherwise ask for verification
                if (activity.viewModel.repository.getCurrentUser()?.user?.email?.isVerified == true) {
                    activity.viewModel.downloadLeads()
                } else {
                    val sheet = VerifyEmailSheet()
                    sheet.show(activity.supportFragmentManager, "VerifyEmailSheet")
                }
            }
            else -> {
                // Reload the lead forms
                activity.viewModel.loadLeads()
            }
        }
    }
}
