package app.settings

import app.ui.base.BaseViewModel
import retrofit2.Response
import state.ResultState
import state.StateHolder

/**
 * View model of the waiting-list sheets: joins a waiting list (lead generation, a channel or the
 * studio) into loadingState and sends the conversion form into submitState.
 */
class SettingsViewModel(val repository: SettingsRepository) : BaseViewModel(repository) {
    val loadingState = StateHolder<ResultState>()
    val submitState = StateHolder<ResultState>()

    fun <T> load(request: suspend () -> Response<T>, stateHolder: StateHolder<ResultState>) =
        launchRequest(request, stateHolder)

    suspend fun loadLeadGeneration() = repository.apiCalls.addWaitingListLeadGeneration()

    suspend fun loadChannel(channelId: Int?) = repository.apiCalls.addWaitingListChannels(channelId)

    suspend fun loadDefault() = repository.apiCalls.addWaitingListFlyerzStudio()

    suspend fun submitConversion(hasPixel: Int?, website: String?, spendAverage: String?) =
        repository.apiCalls.addWaitingListConversion(hasPixel, website.orEmpty(), spendAverage.orEmpty())
}
