package phoneupdate

import app.ui.base.KoinBaseComponent

/**
 * Repository of the phone number update screen; it reads the stored user only.
 */
class PhoneUpdateRepository : KoinBaseComponent()
