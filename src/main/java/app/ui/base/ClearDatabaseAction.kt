package app.ui.base

import retrofit2.Response

/**
 * Deletes all rows through the SelbeRexDao of [BaseViewModel.appState]
 * and returns Response.success(true).
 */
suspend fun BaseViewModel.clearDatabase() = run {
    val dao = appState.databaseLazy.value
    dao.deleteAll()
    // deleteAll completes before this result is built, and an exception from it skips the result.
    Response.success(true)
}
