/*
 * View model that carries the special categories repository and the loader passed along with each
 * reload request.
 */
package app.createad.specialcategories

import app.ui.base.BaseViewModel
import state.StateHolder as RequestLiveData

class SpecialCategoriesViewModel(val repository: SpecialCategoriesRepository) : BaseViewModel(repository) {
    val loader = RequestLiveData()
}
