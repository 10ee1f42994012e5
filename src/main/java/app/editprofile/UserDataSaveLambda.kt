package app.editprofile

import co.melnoDex.app.data.remote.UserDataRequest

/**
 * The fields are captured at construction, so later edits need a new instance.
 */
class UserDataSaveLambda(
 private val viewModel: UserDataViewModel,
 private val userId: String,
 private val name: String,
 private val email: String,
) : suspend () -> Any? {
 override suspend fun invoke() = viewModel.repository.apiCalls.setUserData(UserDataRequest(userId, name, email))
}
