/*
 * Sends the stored code as a PromoCodeRequest through the view model's repository API.
 */
package app.referral

import co.melnoDex.app.data.remote.PromoCodeRequest

class PromoCodeSubmitter(
    private val viewModel: ReferralViewModel,
    private val code: String
) {

    suspend fun submit() = viewModel.referralRepository.apiCalls.editInvitationCode(PromoCodeRequest(code))
}
