package facebookverify

import app.facebook.LoginViewModel
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls
import mobileverification.MobileVerificationRepository
import state.StateHolder

/**
 * Signs in a number that has several accounts by proving the Facebook account linked to the one
 * wanted: the verified code and the Facebook token go to the multi-accounts login.
 */
class SignUpWithFacebookViewModel(private val apiCalls: UserApiCalls) :
    LoginViewModel(MobileVerificationRepository(apiCalls)) {
    val state = StateHolder()

    fun verifyFacebookUser(
        countryCode: String?,
        mobileNumber: String?,
        otp: String?,
        facebookUserId: String?,
        facebookAccessToken: String?
    ) = launchRequest(
        { apiCalls.multiAccountsLogin(countryCode, mobileNumber, otp, facebookUserId, facebookAccessToken) },
        state
    )
}
