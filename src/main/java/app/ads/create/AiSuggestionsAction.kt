/*
 * Runs one of several follow-up steps on the AI suggestions screen, picked by an integer id fixed
 * at construction, each time the object is invoked as a function.
 */
package app.ads.create

import app.sheets.RechargeSheet
import co.melnoDex.app.ui.createAd.facebook.ai.show.ShowAiSuggestionsActivity
import co.melnoDex.app.ui.main.MainActivity

class AiSuggestionsAction(
    private val activity: ShowAiSuggestionsActivity,
    private val actionId: Int,
) : () -> Unit {

    override fun invoke() {
        with(activity) {
            when (actionId) {
                0 -> RechargeSheet().show(supportFragmentManager, "RechargeSheet")
                // Id 1 submits whatever entity the shared state holds, which may be null.
                1 -> viewModel.submitCreateAd(createAdState.entity)
                2 -> MainActivity.start(activity)
                else -> dismissProgress()
            }
        }
    }
}
