package app.leads

/**
 * Asks the API whether the user's e-mail is verified.
 */
class EmailVerifiedLambda(private val viewModel: LeadsViewModel) : suspend () -> Any? {
    /**
     * The result comes back untyped, so callers must cast it.
     */
    override suspend fun invoke(): Any? = viewModel.repository.apiCalls.isEmailVerified()
}
