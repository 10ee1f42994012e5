/*
 * Suspending call that sends its stored ConnectChannelRequest through the view model's repository
 * user API.
 */
package app.channels

import co.melnoDex.app.data.remote.ConnectChannelRequest

class ConnectChannelLambda(private val viewModel: ChannelsViewModel, private val request: ConnectChannelRequest) {
    suspend operator fun invoke() = viewModel.repository.userApiCalls.connectToChannel(request)
}
