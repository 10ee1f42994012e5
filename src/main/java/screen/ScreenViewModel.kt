package screen

import app.api.UserApiHolder
import app.ui.base.BaseViewModel

/**
 * The view model app.logout.ViewModelInitializer gives for index 10; it adds nothing to the shared
 * states.
 */
class ScreenViewModel(repository: UserApiHolder) : BaseViewModel(repository)
