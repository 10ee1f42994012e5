/*
 * Wraps the create-ad API call as a suspend function object. Each invocation sends the same stored
 * request through the view model's repository.
 */
package app.roles

import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.CreateAdResponse
import co.melnoDex.app.data.remote.snapchat.CreateSnapchatAdRequest
import retrofit2.Response

class CreateAdBlock(
    val viewModel: SnapchatAdViewModel,
    private val request: CreateSnapchatAdRequest
) : suspend () -> Response<BaseResponse<CreateAdResponse>> {

    override suspend fun invoke() =
        viewModel.repository.apiCalls.createSnapchatAd(request)

}
