/*
 * Bundles the splash repository with the login and app status use cases, which SplashFlowAction
 * reads to pick the next screen.
 */
package splash

import app.ui.base.BaseViewModel
import usecase.AppStatusUseCase
import usecase.LoginStatusUseCase

class SplashViewModel(
    val repository: SplashRepository,
    loginStatusUseCase: LoginStatusUseCase,
    appStatusUseCase: AppStatusUseCase
) : BaseViewModel(repository) {
    val loginStatus: LoginStatusUseCase = loginStatusUseCase
    val appStatus: AppStatusUseCase = appStatusUseCase

    /** The stored session, with the signed-in user. */
    val userManager get() = repository.dataManager().session

}
