package co.melnoDex.app.data.remote

data class Language(var currentLanguageId: String) {
    /** The language picked on the change-language screen, not yet applied. */
    var selectedLanguageId: String = ""
}
