package ads.ui

internal class ConnectionDetailsLambda(
    private val viewModel: AdsViewModel
) : suspend () -> Any? {
    /**
     * The result stays untyped so it fits a StateHolder<Any?>.
     */
    override suspend fun invoke(): Any? = viewModel.repository.apiCalls.getConnectionDetails()
}
