/*
 * Suspending shortcut that sends a ConnectChannelRequest through the repository's connect API.
 */
package app.channels2

import co.melnoDex.app.data.remote.ConnectChannelRequest

suspend fun DeleteAccountViewModel.connectChannel(request: ConnectChannelRequest) =
    repository.apiCalls.connectToChannel(request)
