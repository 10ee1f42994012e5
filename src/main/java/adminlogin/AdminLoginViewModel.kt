package adminlogin

import app.ui.base.BaseViewModel
import state.StateHolder

class AdminLoginViewModel(val repository: AdminLoginRepository) : BaseViewModel(repository) {

    /**
     * One state holder per view model; every login request reports into it.
     */
    val stateHolder: StateHolder = StateHolder()
}
