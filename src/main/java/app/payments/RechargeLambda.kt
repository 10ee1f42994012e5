/*
 * Wraps a single recharge API call as a suspend function, so the view model can run it as a
 * request.
 */
package app.payments

import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.RechargeResponse
import retrofit2.Response

class RechargeLambda(
    private val viewModel: WalletViewModel,
    private val rechargeType: Int,
    private val amount: Int?,
    private val phoneNumber: String?
) : suspend () -> Response<BaseResponse<RechargeResponse>> {

    override suspend fun invoke(): Response<BaseResponse<RechargeResponse>> {
        // The two nulls always fill the third and fourth parameters of `recharge`. Only type,
        // amount and `phoneNumber` vary.
        return viewModel.repository.apiCalls.recharge(
            rechargeType,
            amount,
            null,
            null,
            phoneNumber
        )
    }
}
