package dalreren

import app.ui.base.BaseViewModel
import app.dalreren.DalreRenRepository

/**
 * View model of the design editor; the design is edited in the views, so it adds nothing to the
 * shared states.
 */
class DalreRenPresenter(repository: DalreRenRepository) : BaseViewModel(repository)
