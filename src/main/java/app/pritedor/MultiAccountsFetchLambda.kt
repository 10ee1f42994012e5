package app.pritedor

/**
 * Arguments are fixed at construction, so each invoke repeats the same request.
 */
class MultiAccountsFetchLambda(
 private val viewModel: MultiAccountsViewModel,
 private val userId: String?,
 private val accessToken: String?,
 private val pageId: String?,
) : suspend () -> Any? {
 override suspend fun invoke() = viewModel.repository.apiCalls.getMultiAccounts(userId, accessToken, pageId)
}
