/*
 * Suspending extension that requests user data through the repository's API calls.
 */
package app.events

suspend fun UserViewModel.refreshUser() = repository.apiCalls.getUserData()
