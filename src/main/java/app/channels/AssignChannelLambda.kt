/*
 * Suspending call that runs the user API assign request through the view model's repository.
 */
package app.channels

class AssignChannelLambda(private val viewModel: ChannelsViewModel) {
    suspend operator fun invoke() = viewModel.repository.userApiCalls.assign()
}
