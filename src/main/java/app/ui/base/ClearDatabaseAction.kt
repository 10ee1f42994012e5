package app.ui.base

/**
 * Deletes all rows through the SelbeRexDao of [BaseViewModel.appState]
 * and returns true.
 */
suspend fun BaseViewModel.clearDatabase() = run {
    val dao = appState.databaseLazy.value
    dao.deleteAll()
    // deleteAll completes before this result is built, and an exception from it skips the result.
    true
}
