/*
 * Wraps the repository's user-data API call as a suspend function.
 */
package ads.ui

internal class UserDataLambda(
    private val viewModel: AdsViewModel
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.repository.apiCalls.getUserData()
}
