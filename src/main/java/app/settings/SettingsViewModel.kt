/*
 * Holds two request states and the waiting-list calls. A caller passes one of the suspend calls to
 * load, together with the state it should report into, and BaseViewModel's launchRequest runs it.
 */
package app.settings

import app.ui.base.BaseViewModel
import retrofit2.Response
import state.ResultState
import state.StateHolder

/**
 * Adds the user to a waiting list: lead generation, a channel, the studio (loadingState) or conversion campaigns
 * (submitState).
 */
class SettingsViewModel(val repository: SettingsRepository) : BaseViewModel(repository) {
    val loadingState = StateHolder()
    val submitState = StateHolder()

    fun <T> load(request: suspend () -> Response<T>, state: StateHolder<in ResultState>) = launchRequest(request, state)

    suspend fun loadLeadGeneration() = repository.apiCalls.addWaitingListLeadGeneration()

    suspend fun loadChannel(channelId: Int) = repository.apiCalls.addWaitingListChannels(channelId)

    suspend fun loadDefault() = repository.apiCalls.addWaitingListFlyerzStudio()

    /**
     * A missing website or budget is sent as an empty string, while hasPixel is passed through as
     * it is, null included.
     */
    suspend fun submitConversion(hasPixel: Int?, website: String?, budget: String?) =
        repository.apiCalls.addWaitingListConversion(hasPixel, website.orEmpty(), budget.orEmpty())
}
