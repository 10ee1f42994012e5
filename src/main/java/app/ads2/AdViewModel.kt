package app.ads2

import app.ui.base.BaseViewModel
import state.ResultState
import state.StateHolder

/**
 * Only adDetailsFlow is filled by this class. The other holders are filled elsewhere or stay
 * empty.
 */
class AdViewModel(val repository: UserRepository) : BaseViewModel(repository) {
    val adDetailsFlow = StateHolder<ResultState>()
    val finishReasonFlow = StateHolder<ResultState>()
    val userDataFlow = StateHolder<ResultState>()
    val pendingFlow = StateHolder<ResultState>()

    fun fetchAdDetails(adId: String) {
        launchRequest({ repository.apiCalls.getAdDetails(adId) }, adDetailsFlow)
    }

    fun fetchUserData() {
        launchRequest({ FetchUserData(this)() }, userDataFlow)
    }
}
