/*
 * Fetches one FAQ by id through the view model's repository.
 */
package app.dashboard

internal class FetchFaqFunction(
    private val viewModel: TrialAdViewModel,
    private val faqId: Int
) {
    suspend operator fun invoke() = viewModel.repository.apiCalls.getFaqById(faqId)
}
