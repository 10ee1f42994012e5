/*
 * Picks by kind between building the ad design screen's list adapters and running a screen action:
 * 0 builds the content adapter, 1 refetches product data, 2 only hides progress, and any other
 * value builds the title adapter.
 */
package talreNix.photo

import co.melnoDex.app.ui.conversionCampaigns.talreNix.DesignCampaignAdActivity

class CampaignAction(val activity: DesignCampaignAdActivity, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            // These kinds only act, so the result is Unit.
            1, 2 -> { this.runAction() }
            0 -> { MainContentAdapter(ItemTextUpdater(activity, 0), CampaignResultHandler(activity, 0),
                CampaignResultHandler(activity, 1)) }
            else -> { TitleAdapter(ItemTextUpdater(activity, 1),
                CampaignResultHandler(activity, 6), CampaignResultHandler(activity, 7)) }
        }
    }

    private fun runAction() {
        when(kind) {
            1 -> {
                val viewModel = activity.viewModel
                // With no ad entity or URL, fetchProductData gets an empty string.
                val conversionUrl = activity.adArgs.createAdEntity?.conversionUrl ?: ""
                viewModel.launchRequest(
                    { viewModel.fetchProductData(conversionUrl) },
                    viewModel.contentState
                )
            }
            else -> {
                activity.dismissProgress()
            }
        }
    }

}
