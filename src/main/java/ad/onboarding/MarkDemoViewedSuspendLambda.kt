/*
 * Wraps the demo-viewed API call as a suspend function on the view model's repository.
 */
package ad.onboarding

class MarkDemoViewedSuspendLambda(private val viewModel: AdTargetsViewModel) {
    suspend operator fun invoke() = viewModel.repository.api.adDemoViewed()
}
