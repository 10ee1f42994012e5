package app.media

import app.ui.base.BaseViewModel
import app.core.network.SignUpRepository
import state.StateHolder

class ForgotPasswordViewModel(val repository: SignUpRepository) : BaseViewModel(repository) {

    val requestJobs = StateHolder()

}
