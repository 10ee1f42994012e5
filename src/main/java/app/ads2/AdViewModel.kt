package app.ads2

import app.ui.base.BaseViewModel
import state.ResultState
import state.StateHolder

/**
 * adDetailsFlow and userDataFlow are filled by this class; finishReasons and dorlaNoResult by the
 * requests the finish dialog launches.
 */
class AdViewModel(val repository: UserRepository) : BaseViewModel(repository) {
    val adDetailsFlow = StateHolder<ResultState>()
    val finishReasons = StateHolder<ResultState>()
    val userDataFlow = StateHolder<ResultState>()
    val dorlaNoResult = StateHolder<ResultState>()
    val toggleAdStatusResult = StateHolder<ResultState>()

    fun fetchAdDetails(adId: String) {
        launchRequest({ repository.apiCalls.getAdDetails(adId) }, adDetailsFlow)
    }

    fun fetchUserData() {
        launchRequest({ FetchUserData(this)() }, userDataFlow)
    }
}
