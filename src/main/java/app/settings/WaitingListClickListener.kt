/*
 * Handles the two buttons of AddToWaitingListSheet: kind 0 picks an action from the sheet's goal
 * and channelId, and any other kind dismisses the sheet.
 */
package app.settings

import android.view.View

class WaitingListClickListener(
    val sheet: AddToWaitingListSheet,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The goal type is tested before channelId, so an OUTCOME_SALES goal opens the
                // conversion sheet even when a channel id is set; channelId, and then the default
                // load, apply only when no goal type matches.
                when {
                    sheet.goal?.type == "OUTCOME_SALES" -> {
                        WaitingListConversionSheet().show(
                            sheet.requireActivity().supportFragmentManager,
                            "WaitingListConversionSheet"
                        )
                        // This sheet is dismissed only in this branch; the load branches leave it
                        // open while loadingState changes.
                        sheet.dismiss()
                    }

                    sheet.goal?.type == "LEAD_GENERATION" -> {
                        val viewModel = sheet.viewModel
                        viewModel.load({ viewModel.loadLeadGeneration() }, viewModel.loadingState)
                    }

                    sheet.channelId != null -> {
                        val viewModel = sheet.viewModel
                        val channelId = sheet.channelId!!
                        viewModel.load({ viewModel.loadChannel(channelId) }, viewModel.loadingState)
                    }

                    else -> {
                        val viewModel = sheet.viewModel
                        viewModel.load({ viewModel.loadDefault() }, viewModel.loadingState)
                    }
                }
            }

            else -> {
                sheet.dismiss()
            }
        }
    }
}
