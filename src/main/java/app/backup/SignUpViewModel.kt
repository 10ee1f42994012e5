package app.backup

import common.StateHolder
import co.melnoDex.app.ui.base.BaseViewModel

class SignUpViewModel(
    val repository: SettingsUserRepository,
) : BaseViewModel(repository) {

    /**
     * Typed as Any, so readers must cast whatever value is posted.
     */
    val store = StateHolder<Any>()

}
