package app.export

/**
 * Requests the call to actions from the repository's API.
 */
suspend fun ActionsViewModel.loadCallToActions() =
    repository.userApiCalls.getCallToActions()
