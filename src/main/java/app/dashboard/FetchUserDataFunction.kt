/*
 * Fetches the current user's data through the view model's repository.
 */
package app.dashboard

internal class FetchUserDataFunction(
    private val viewModel: TrialAdViewModel
) {
    suspend operator fun invoke() = viewModel.repository.apiCalls.getUserData()
}
