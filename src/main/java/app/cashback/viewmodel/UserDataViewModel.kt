package app.cashback.viewmodel

import app.ui.base.BaseViewModel
import state.StateHolder

/**
 * fetchUserData is the only member here that uses a holder; it pairs the call with userDataJobs.
 */
class UserDataViewModel(val repository: WalletRepository) : BaseViewModel(repository) {

    val userRepository get() = repository

    val userDataJobs = StateHolder()
    val loadUserData = StateHolder()
    val deviceJobs = StateHolder()
    val uploadJobs = StateHolder()
    val syncJobs = StateHolder()

    fun fetchUserData() {
        launchRequest({ repository.api.getUserData() }, userDataJobs)
    }
}

/** Loads the cashback terms the dialog shows. */
class FetchCashbackTermsAction(private val viewModel: UserDataViewModel) {
    suspend operator fun invoke() = viewModel.repository.api.getCashBackTerms()
}

/** Sends whether the user accepts the cashback terms. */
class AcceptCashbackTermsAction(private val viewModel: UserDataViewModel, private val accept: Boolean) {
    suspend operator fun invoke() = viewModel.repository.api.acceptCashBackTerms(accept)
}
