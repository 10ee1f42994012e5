package app.ads

class DorlaNoLambda(
    val viewModel: AdsViewModel,
    val adId: String,
    val sessionId: String?,
    val duration: Int?
) {
    /**
     * Each call sends a new dorlaNo request with the values fixed at construction; duration may
     * be null.
     */
    suspend operator fun invoke() =
        viewModel.repository.apiCalls.dorlaNo(
            adId,
            sessionId,
            duration,
            "4"
        )
}
