/*
 * Invoking it fetches user data through the view model's repository.
 */
package app.roles

class GetUserDataSuspendLambda(
    val viewModel: SnapchatAdViewModel
)  {

    suspend operator fun invoke() =
        viewModel.repository.apiCalls.getUserData()

}
