package app.facebook

import app.ui.base.BaseViewModel
import app.ui.base.KoinBaseComponent

/**
 * View model of the screens that sign in with Facebook; the login callbacks read the cached user
 * through repository.
 */
open class LoginViewModel(val repository: KoinBaseComponent) : BaseViewModel(repository)
