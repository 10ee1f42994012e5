/*
 * Holds state for the ad screens. Only loadingState is used here, when loadSnapchatAdDetails hands
 * the details request for an ad id to launchRequest.
 */
package app.ads

import app.ui.base.BaseViewModel
import state.StateHolder

class AdsViewModel(
    val repository: ApiCallsViewModel
) : BaseViewModel(
    repository
) {
    val loadingState = StateHolder<Any?>()
    val snapchatDetailsState = StateHolder<Any?>()
    val finishReasonState = StateHolder<Any?>()
    val userDataState = StateHolder<Any?>()
    val garteTiaState = StateHolder<Any?>()

    fun loadSnapchatAdDetails(adId: String) {
        launchRequest({
            repository.apiCalls.getSnapchatAdDetails(adId)
        }, loadingState)
    }
}
