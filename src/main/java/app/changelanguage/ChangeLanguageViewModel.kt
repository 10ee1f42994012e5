package app.changelanguage

import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.Language
import java.util.Locale

class ChangeLanguageViewModel(val repository: ChangeLanguageRepository) : BaseViewModel(repository) {

    /** The stored app language; the device's language when none is stored. */
    fun fetchLanguage(): Language =
        repository.getSession().preferences.get("language", Language::class.java)
            ?: Language(Locale.getDefault().language)
}
