/*
 * Suspend call that returns the finish reasons fetched through the view model's repository.
 */
package app.ads2

class FetchFinishReason(private val viewModel: AdViewModel) {
    suspend operator fun invoke() = viewModel.repository.apiCalls.getFinishReason()
}
