/*
 * Suspending shortcut that fetches the channel list through the repository's API calls.
 */
package app.channels2

suspend fun DeleteAccountViewModel.getChannels() = repository.apiCalls.getChannels()
