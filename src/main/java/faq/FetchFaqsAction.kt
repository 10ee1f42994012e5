/*
 * Wraps the repository's getFaqs call as a suspend function.
 */
package faq

class FetchFaqsAction(private val viewModel: FaqsViewModel) {
    suspend operator fun invoke() = viewModel.repository.apiCalls.getFaqs()
}
