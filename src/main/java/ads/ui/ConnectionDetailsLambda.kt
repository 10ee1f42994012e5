/*
 * Supplies the connection-details API call as a suspend function, which loadConnectionDetails
 * hands to launchRequest to fill connectionDetails.
 */
package ads.ui

import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.ConnectionDetails
import retrofit2.Response

internal class ConnectionDetailsLambda(
    private val viewModel: AdsViewModel
) : suspend () -> Response<BaseResponse<ConnectionDetails>> {
    override suspend fun invoke() = viewModel.repository.apiCalls.getConnectionDetails()
}
