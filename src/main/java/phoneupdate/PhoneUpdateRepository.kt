package phoneupdate

import app.ui.base.KoinBaseComponent

/**
 * The phone-update screen's access to the session (the signed-in user).
 */
class PhoneUpdateRepository : KoinBaseComponent()
