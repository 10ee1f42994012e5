package app.ui.base

import t00.v0_2

/**
 * Deletes all rows through the SelbeRexDao of [BaseViewModel.appState]
 * and returns the result of v0_2.a(true).
 */
suspend fun BaseViewModel.clearDatabase() = run {
    val dao = appState.databaseLazy.value
    dao.deleteAll()
    // deleteAll completes before this result is built, and an exception from it skips the result.
    v0_2.a(true)
}
