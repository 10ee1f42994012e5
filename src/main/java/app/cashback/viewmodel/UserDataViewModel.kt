package app.cashback.viewmodel

import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.RefundSummaryResponse
import retrofit2.Response
import state.StateHolder

/**
 * fetchUserData is the only member here that uses a holder; it pairs the call with userDataState.
 */
class UserDataViewModel(val repository: WalletRepository) : BaseViewModel(repository) {

    val userRepository get() = repository

    val userDataState = StateHolder()
    val loadUserData = StateHolder()
    val cashbackTermsState = StateHolder()
    val acceptTermsState = StateHolder()
    val refundSummaryState = StateHolder()

    fun fetchUserData() {
        launchRequest({ repository.api.getUserData() }, userDataState)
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

/** Loads the refund summary the refund request screen opens with; the second argument is unused. */
class FetchRefundSummaryAction(private val viewModel: UserDataViewModel, private val unused: Any?) :
    suspend () -> Response<BaseResponse<RefundSummaryResponse>> {
    override suspend fun invoke() = viewModel.repository.api.getRefundSummary()
}
