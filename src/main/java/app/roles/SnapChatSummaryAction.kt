/*
 * Runs one follow-up on the summary activity: 0 opens RechargeSheet, and any other value dismisses
 * the progress indicator.
 */
package app.roles

import co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.SnapChatSummaryActivity

import app.sheets.RechargeSheet

class SnapChatSummaryAction(private val activity: SnapChatSummaryActivity, private val action: Int) : () -> Unit {
    override fun invoke() {
        when(action) {
            0 -> {
                RechargeSheet().show(activity.supportFragmentManager, "RechargeSheet")
            }
            1 -> activity.dismissProgress()
            else -> activity.dismissProgress()
        }
    }
}
