package app.editprofile

/**
 * Each invoke issues a fresh user-data request through the view model's repository.
 */
class UserDataLoadLambda(private val viewModel: UserDataViewModel) : suspend () -> Any? {
 override suspend fun invoke() = viewModel.repository.apiCalls.getUserData()
}
