package mobileverification

import app.otp.OtpRepository
import co.melnoDex.app.data.remote.apiCalls.UserApiCalls

/**
 * The OTP requests of the base screen, plus the phone update the fragment sends once the new
 * number's code is entered.
 */
class MobileVerificationRepository(val apiService: UserApiCalls) : OtpRepository(apiService)
