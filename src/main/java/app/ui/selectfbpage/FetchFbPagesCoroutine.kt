/*
 * Fetches the Facebook pages for the given id through the view model's repository API calls and
 * returns the raw response.
 */
package app.ui.selectfbpage

class FetchFbPagesCoroutine(val viewModel: SelectFbPageViewModel,val id:String): suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.repository.apiCalls.getFbPages(id)
    }
}
