package app.auth

import app.ui.base.KoinBaseComponent

/**
 * The photo picker's repository: the view model reaches the session and the API through it.
 */
class AuthRepository : KoinBaseComponent()
