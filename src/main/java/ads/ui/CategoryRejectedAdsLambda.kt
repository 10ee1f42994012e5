/*
 * Requests rejected ads for an optional category through getAds, with the fixed arguments 0 and
 * 10.
 */
package ads.ui

internal class CategoryRejectedAdsLambda(
    private val viewModel: AdsViewModel,
    private val categoryId: Int?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        viewModel.repository.apiCalls.getAds(0, 10, "rejected", null, categoryId)
}
