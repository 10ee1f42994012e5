/*
 * Runs the view model's downloadLeads API call as a suspend function that takes no arguments.
 */
package app.leads

import co.melnoDex.app.data.remote.BaseResponse
import retrofit2.Response

class DownloadLeadsLambda(private val viewModel: LeadsViewModel) : suspend () -> Response<BaseResponse<Any>> {
    /**
     * Reads adId each time it is invoked, not when the object is built.
     */
    override suspend fun invoke() = viewModel.repository.apiCalls.downloadLeads(viewModel.adId)
}
