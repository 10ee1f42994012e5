package app.otp

import app.ui.base.KoinBaseComponent
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

/**
 * Gives the OTP view models the code requests (send, verify) and the registration that follows a
 * verified code.
 */
open class OtpRepository(val api: UserApiCalls) : KoinBaseComponent()
