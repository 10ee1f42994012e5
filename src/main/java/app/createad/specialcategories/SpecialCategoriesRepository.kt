package app.createad.specialcategories

import app.ui.base.KoinBaseComponent

/**
 * The special ad categories' remote calls.
 */
class SpecialCategoriesRepository : KoinBaseComponent() {
    fun apiCalls() = getUserApi()
}
