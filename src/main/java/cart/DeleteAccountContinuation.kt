package cart

import kotlin.coroutines.Continuation

/**
 * Sends the deletion with the chosen reason and the entered code.
 */
class DeleteAccountContinuation(private val viewModel: CartViewModel, completion: Continuation<*>?) :
    suspend () -> retrofit2.Response<co.melnoDex.app.data.remote.BaseResponse<co.melnoDex.app.data.remote.deleteAccount.AccountDeactivated>> {
    override suspend fun invoke() = viewModel.creemRepository.api.deleteAccount(viewModel.otpInput)
}
