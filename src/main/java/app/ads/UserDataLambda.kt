/*
 * Suspend callable that fetches user data through the view model's repository.
 */
package app.ads

class UserDataLambda(
    val viewModel: AdsViewModel
) {
    suspend operator fun invoke() =
        viewModel.repository.apiCalls.getUserData()
}
