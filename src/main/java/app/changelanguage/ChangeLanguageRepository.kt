package app.changelanguage

import app.ui.base.KoinBaseComponent

/** The language screen's access to the stored app language. */
class ChangeLanguageRepository : KoinBaseComponent()
