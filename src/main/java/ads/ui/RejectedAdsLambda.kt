/*
 * Makes the same getAds request for rejected ads of an optional category, with fixed arguments 0
 * and 10.
 */
package ads.ui

internal class RejectedAdsLambda(
    private val viewModel: AdsViewModel,
    private val categoryId: Int?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        viewModel.repository.apiCalls.getAds(0, 10, "rejected", null, categoryId)
}
