/*
 * Suspending wrapper that returns whatever the repository's logout call returns.
 */
package ads.ui

class LogoutAction(
    private val viewModel: AdsViewModel
) {
    suspend operator fun invoke() =
        viewModel.repository.apiCalls.logout()
}
