package pixel

import app.goals2.PixelViewModel
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.UserResponse
import kotlin.coroutines.Continuation
import retrofit2.Response

/**
 * The request behind the pixel status: the user data, whose facebookPixel carries the status.
 */
class PixelStatusRequest(
    private val viewModel: PixelViewModel,
    completion: Continuation<*>?
) : suspend () -> Response<BaseResponse<UserResponse>> {

    override suspend fun invoke(): Response<BaseResponse<UserResponse>> =
        viewModel.repository.userApiCalls.getUserData()
}
