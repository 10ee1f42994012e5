/*
 * Wraps the my-ads filter API call as a suspend function for getFilters, whose result goes into
 * filterLiveData.
 */
package ads.ui

import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.MyAdsFilter
import retrofit2.Response

internal class MyAdsFilterLambda(
    private val viewModel: AdsViewModel
) : suspend () -> Response<BaseResponse<MyAdsFilter>> {
    override suspend fun invoke() = viewModel.repository.apiCalls.getMyAdsFilter()
}
