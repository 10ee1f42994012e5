/*
 * Suspending shortcut that calls the assign API through the view model's repository.
 */
package app.channels2

suspend fun DeleteAccountViewModel.assignChannel() = repository.apiCalls.assign()
