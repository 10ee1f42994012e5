/*
 * Runs one follow-up step on MyAccountsActivity chosen by a fixed mode: re-launching the
 * assign-channel request, clearing isRefreshing, dismissing progress, or reloading channels.
 */
package app.channels

import co.melnoDex.app.ui.main.settings.myaccounts.MyAccountsActivity

class MyAccountsAction (
    private val activity: MyAccountsActivity,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val viewModel = activity.myAccountsViewModel()
                viewModel.launchRequest(
                    AssignChannelLambda(viewModel)::invoke,
                    viewModel.connectionChannelsResult
                )
            }
            // MyAccountsResultAction sets this as the reassign sheet's onDismissed, so the next
            // error opens a new sheet.
            1 -> {
                activity.isRefreshing = false
            }
            2 -> {
                activity.dismissProgress()
            }
            else -> {
                activity.myAccountsViewModel().loadChannels()
            }
        }
    }

}
