package app.ads2

/** Request that finishes an ad through the user API. */
fun dorlaNoCoroutine(
    viewModel: AdViewModel,
    adId: String,
    reason: String?,
    rating: Int?
) = suspend {
    viewModel.repository.apiCalls.dorlaNo(adId, reason, rating, null)
}
