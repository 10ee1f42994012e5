/*
 * Wraps the user-data fetch as a suspend function object, which UserDataViewModel passes to
 * launchRequest.
 */
package app.editprofile

import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.UserResponse
import retrofit2.Response

class UserDataLoadLambda(private val viewModel: UserDataViewModel) : suspend () -> Response<BaseResponse<UserResponse>> {
 override suspend fun invoke() = viewModel.repository.apiCalls.getUserData()
}
