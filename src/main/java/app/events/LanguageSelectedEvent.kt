package app.events

/** Posted when the user picks an app language; [language] is the picked language code. */
class LanguageSelectedEvent(val language: String)
