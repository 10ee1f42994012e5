/*
 * Suspending shortcut that fetches goals through the repository's API calls.
 */
package app.channels2

suspend fun DeleteAccountViewModel.getGoals() = repository.apiCalls.getGoals()
