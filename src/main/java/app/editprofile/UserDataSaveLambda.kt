/*
 * Suspend function object that captures the user id, name and email when built and, on each
 * invoke, sends them as one UserDataRequest through the view model's repository.
 */
package app.editprofile

import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.UserDataRequest
import co.melnoDex.app.data.remote.UserResponse
import retrofit2.Response

class UserDataSaveLambda(
 private val viewModel: UserDataViewModel,
 private val userId: String,
 private val name: String,
 private val email: String,
) : suspend () -> Response<BaseResponse<UserResponse>> {
 override suspend fun invoke() = viewModel.repository.apiCalls.setUserData(UserDataRequest(userId, name, email))
}
