/*
 * Wraps the user-data API call as a suspend function object, which getUserDetail passes to
 * launchRequest with file1 as its state holder.
 */
package app.ads.create

import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.UserResponse
import retrofit2.Response

class FetchUserDataLambda(private val viewModel: CreateAdViewModel) : suspend () -> Response<BaseResponse<UserResponse>> {
    override suspend fun invoke() = viewModel.repository.apiCalls.getUserData()
}
