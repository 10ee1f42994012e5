package ads.ui

internal class MyAdsFilterLambda(
    private val viewModel: AdsViewModel
) : suspend () -> Any? {
    /**
     * The result stays untyped so it fits a StateHolder<Any?>.
     */
    override suspend fun invoke(): Any? = viewModel.repository.apiCalls.getMyAdsFilter()
}
