package interests

import app.ui.base.BaseViewModel
import co.melnoDex.app.data.remote.Targets

/**
 * Holds the interests picked on the interests screens.
 */
class InterestsViewModel(val repository: InterestsRepository) : BaseViewModel(repository) {
    var targets: ArrayList<Targets> = arrayListOf()

    /** The selection can be submitted once one interest is picked. */
    fun isValid(): Boolean = targets.isNotEmpty()
}
