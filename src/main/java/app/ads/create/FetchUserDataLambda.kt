package app.ads.create

/**
 * Wraps getUserData so it can run later as a request.
 */
class FetchUserDataLambda(private val viewModel: CreateAdViewModel) : suspend () -> Any? {
    override suspend fun invoke() = viewModel.repository.userApi.getUserData()
}
