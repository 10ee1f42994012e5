package usecase

import splash.SplashRepository

/** Whether a user is signed in, read from the session of [repository]. */
class LoginStatusUseCase(val repository: SplashRepository)
