package app.roles

import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.UserResponse
import retrofit2.Response

/**
 * Requests the user's data for the snapchat summary screen.
 */
class UserRequestBlock(private val viewModel: SnapchatAdViewModel, val completion: Any?) : suspend () -> Response<BaseResponse<UserResponse>> {
    override suspend fun invoke() = viewModel.repository.apiCalls.getUserData()
}
