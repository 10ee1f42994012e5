package adminlogin

import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.Language
import state.StateHolder

class AdminLoginViewModel(val repository: AdminLoginRepository) : BaseViewModel(repository) {

    /**
     * One state holder per view model; every login request reports into it.
     */
    val stateHolder = StateHolder()

    /** The app language the user chose, null before one is stored. */
    fun languageProvider(): Language? = appState.getSession().preferences.get("language", Language::class.java)
}
