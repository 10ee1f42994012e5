package app.dispatch

import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.BaseResponse
import state.StateHolder

abstract class OtpViewModel(
    open val repository: OtpRepository
) : BaseViewModel(repository) {
    val sendOtpResult =
        StateHolder<BaseResponse>()
    val verifyOtpResult =
        StateHolder<BaseResponse>()
}
