/*
 * Fetches details for the template set in viewModel.templateId.
 */
package app.imagecreation2

class TemplateDetailsFetcher(private val viewModel: ImageTemplateViewModel) {

    suspend operator fun invoke() = viewModel.repository.apiCalls
        .getImageTemplateDetails(viewModel.templateId)
}
