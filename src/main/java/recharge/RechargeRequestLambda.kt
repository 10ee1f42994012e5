/*
 * Wraps one recharge API call as a suspend function object whose arguments are captured at
 * construction, so it can be handed to a view model's launchRequest and return the Retrofit
 * response.
 */
package recharge

import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.RechargeResponse
import retrofit2.Response

class RechargeRequestLambda (
    private val viewModel: RechargeViewModel,
    private val selectedId: Int,
    private val amount: Int,
    private val phone: String,
    private val countryCode: String,
    private val paymentId: String?
) : suspend () -> Response<BaseResponse<RechargeResponse>> {
    override suspend fun invoke(): Response<BaseResponse<RechargeResponse>> {
        return viewModel.repository.userApiCalls.recharge(selectedId, amount, phone, countryCode, paymentId)
    }

}
