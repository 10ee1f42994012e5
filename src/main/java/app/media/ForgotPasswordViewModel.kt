package app.media

import app.ui.base.BaseViewModel
import app.core.network.SignUpRepository
import state.StateHolder

class ForgotPasswordViewModel(val repository: SignUpRepository) : BaseViewModel(repository) {

    val requestJobs = StateHolder()

    /** Sets the new password of the number verified by code, and signs in. */
    fun savePassword(countryCode: String?, mobileNumber: String?, otp: String?, password: String?) =
        launchRequest({ repository.apiCalls.forgotPassword(countryCode, mobileNumber, otp, password, password) }, requestJobs)

}
