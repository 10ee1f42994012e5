/*
 * Suspending call that fetches connection channels from the user API through the repository.
 */
package app.channels

class FetchConnectionChannelsLambda(private val viewModel: ChannelsViewModel) {
    suspend operator fun invoke() = viewModel.repository.userApiCalls.getConnectionChannels()
}
