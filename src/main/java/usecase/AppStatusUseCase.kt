package usecase

import splash.SplashRepository

/** The app's open and intro flags, read from the preferences of [repository]. */
class AppStatusUseCase(val repository: SplashRepository)
