/*
 * One listener class serves several controls of the accounts screen, picked by actionId: 0 goes
 * back, 1 reloads accounts, 2 may open Facebook verification, and any other id goes to
 * handleAction.
 */
package app.pritedor

import android.view.View
import co.melnoDex.app.ui.pritedor.facebook.VerifyFacebookActivity
import co.melnoDex.app.ui.pritedor.multiaccounts.MultiAccountsActivity
import ui.handleAction

class MultiAccountsClickListener(
    private val activity: MultiAccountsActivity,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> activity.loadAccounts()
            2 -> {
                val facebookUserId = activity.signUpStore.entity?.facebookUserId
                // Verification opens only when a non-blank Facebook user id is already stored;
                // otherwise the click does nothing.
                if (!facebookUserId.isNullOrBlank()) {
                    VerifyFacebookActivity.start(activity)
                }
            }
            else -> handleAction(activity, activity.viewModel)
        }
    }
}
