/*
 * Suspending shortcut that fetches Snapchat goals through the repository's API calls.
 */
package app.channels2

suspend fun DeleteAccountViewModel.getSnapchatGoals() = repository.apiCalls.getSnapchatGoals()
