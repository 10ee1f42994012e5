package app.createad.locations

import app.ui.base.BaseViewModel
import state.StateHolder

class LocationViewModel(val repository: LocationRepository) : BaseViewModel(repository) {

    /** The user refresh's result; the targeting screen re-reads the stored user after each. */
    val requestLock = StateHolder()

    /** The stored user (saved again by each refresh). */
    val userSession get() = repository

    suspend fun getUserData() = repository.api.getUserData()
}
