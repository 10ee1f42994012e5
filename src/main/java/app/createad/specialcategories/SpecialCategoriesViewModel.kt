package app.createad.specialcategories

import app.ui.base.BaseViewModel
import app.common.RequestLiveData

class SpecialCategoriesViewModel(val repository: SpecialCategoriesRepository) : BaseViewModel(repository) {
    /**
     * Request state for category reloads, passed to launchRequest by the click listener.
     */
    val loader = RequestLiveData()
}
