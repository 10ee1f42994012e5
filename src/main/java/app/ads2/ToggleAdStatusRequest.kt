package app.ads2

import co.melnoDex.app.data.remote.AdDetailsResponse
import co.melnoDex.app.data.remote.BaseResponse
import retrofit2.Response
import state.SuccessState

/**
 * Switches the ad loaded into adDetailsFlow off when it runs and on when it doesn't (DetailsActionCallback
 * actions 4 and 6).
 */
class ToggleAdStatusRequest(private val viewModel: AdViewModel, private val completion: Any?) :
    suspend () -> Response<BaseResponse<Any>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Response<BaseResponse<Any>> {
        val ad = ((viewModel.adDetailsFlow.value as SuccessState).data as BaseResponse<AdDetailsResponse>).data!!.ad
        return viewModel.repository.apiCalls.changeAdStatus(ad.id, !ad.isActive)
    }
}
