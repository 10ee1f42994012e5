/*
 * Exposes the ad repository and two state holders; match-request results are published into
 * responseState.
 */
package app.invoices

import app.createad.viewmodel.AdRepository
import app.ui.base.BaseViewModel
import state.StateHolder

class SnapchatAiViewModel(val repository: AdRepository) : BaseViewModel(repository) {
    val requestState = StateHolder()
    val responseState = StateHolder()

    suspend fun getHeadlineSuggestions(headLine: String) = repository.api.getAiSuggestions(headLine)
}
