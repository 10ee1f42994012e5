/*
 * Retry callback that feeds a stored state back to the activity; that state must be an ErrorState,
 * or the cast throws.
 */
package app.invoices

import co.melnoDex.app.ui.createAd.snapchat.aiSuggestions.GetSnapchatAiSuggestionsActivity
import state.ErrorState
import state.ResultState

class StatusRetryLambda(
    private val status: ResultState,
    private val activity: GetSnapchatAiSuggestionsActivity
) : () -> Unit {
    override fun invoke() {
        activity.handleState(status as ErrorState)
    }
}
